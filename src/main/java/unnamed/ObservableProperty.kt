package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 内置的可监听属性
 * 可以在值发生变化前创建回调
 * 也可以在值发生变化后创建回调
 *
 * @param V 值的类型
 * @param initialValue 初始值
 */
abstract class ObservableProperty<V>(
    initialValue: V
) : ReadWriteProperty<Any?, V> {
    @JvmField
    var value: V = initialValue
    
    /**
     * 在值发生变化前回调
     * @param property 属性
     * @param oldValue 旧值
     * @param newValue 新值
     * @return 是否允许修改值
     */
    open fun beforeChange(
        property: KProperty<*>, 
        oldValue: V, 
        newValue: V
    ): Boolean = true
    
    /**
     * 在值发生变化后回调
     * @param property 属性
     * @param oldValue 旧值
     * @param newValue 新值
     */
    open fun afterChange(
        property: KProperty<*>, 
        oldValue: V, 
        newValue: V
    ) {}
    
    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value
    
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }
}
