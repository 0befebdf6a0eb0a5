/*
 * A job handle that removes itself from its job on dispose and always reports itself active with
 * no node list.
 */
package unnamed

abstract class DisposableJobHandle<out J : Source>(@JvmField val job: J) : JobHandleBase(), Disposable, Activatable {
    override fun dispose() {
        (job as JobNodeContainer).removeNode(this)
    }

    override val isActive: Boolean
        get() = true

    override val list: JobNodeList?
        get() = null
}
