package unnamed

/**
 * Asks the tool-launch gate ([ILaunchService] at its ARouter path) whether the server lets this install show the
 * page's ad; [dispatch]'s callback hears the answer (false when the gate is missing).
 */
object ResultDispatcher {

    private const val GATE_PATH = "/toollaunch/provider/ToolLaunchService"

    @JvmStatic
    fun dispatch(callback: (Boolean) -> Unit) {
        val gate = PageRouter.navigate(GATE_PATH) as? ILaunchService
        if (gate == null) callback(false) else gate.refreshIfStale(callback)
    }
}
