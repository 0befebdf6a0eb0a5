package unnamed

open class BaseComponent
