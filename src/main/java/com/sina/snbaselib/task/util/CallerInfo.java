package com.sina.snbaselib.task.util;

/**
 * Description: 调用者信息
 */
public class CallerInfo {
    /**
     * Name of the method depth frames up the current thread's stack, as "Class.method" with the
     * simple class name: 0 is getCallerName itself, 1 its caller. Gives "" when the stack is not
     * that deep.
     */
    public static String getCallerName(int depth) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (depth < 0 || depth >= stack.length) {
            return "";
        }
        String className = stack[depth].getClassName();
        return className.substring(className.lastIndexOf('.') + 1) + "." + stack[depth].getMethodName();
    }
}
