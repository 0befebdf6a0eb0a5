/*
 * Links a stack frame to its caller; either one may be null.
 */
package unnamed

@SinceKotlin("1.3")
interface StackFrame {
    val stackTraceElement: StackTraceElement?

    val callerFrame: StackFrame?
}
