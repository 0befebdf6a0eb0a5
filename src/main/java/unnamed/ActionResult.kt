package unnamed

/** Outcome of a sign-in step: 0 done, -1 not possible here, -2 backend failure, else the provider's status. */
data class ActionResult(val code: Int, val msg: String)
