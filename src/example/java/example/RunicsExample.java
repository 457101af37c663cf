package example; public class RunicsExample { public static void main(String[] a) {} }
