/*
 * Groups static accessors, callable from Java through @JvmStatic, that take a StateAccessors and
 * return a callback, flag, timestamp, count or duration, or set text.
 */
package unnamed

// 每个方法都直接抛出 NullPointerException
class StateAccessors {
    companion object {
        /**
         * The throw expression has type Nothing, so it satisfies every declared return type, and
         * no value is ever returned for any instance passed.
         */
        @JvmStatic
        fun callbackOf(accessors: StateAccessors): Callback2<*> = throw NullPointerException()

        @JvmStatic
        fun flagOf(accessors: StateAccessors): Boolean = throw NullPointerException()

        @JvmStatic
        fun timestampOf(accessors: StateAccessors): Long = throw NullPointerException()

        @JvmStatic
        fun setText(accessors: StateAccessors, text: String) {
            throw NullPointerException()
        }

        @JvmStatic
        fun countOf(accessors: StateAccessors): Int = throw NullPointerException()

        @JvmStatic
        fun otherCallbackOf(accessors: StateAccessors): Callback2<*> = throw NullPointerException()

        @JvmStatic
        fun durationOf(accessors: StateAccessors): Long = throw NullPointerException()

        @JvmStatic
        fun extraCallbackOf(accessors: StateAccessors): Callback2<*> = throw NullPointerException()
    }
}
