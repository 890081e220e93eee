/*
 * Drives a RecyclerView whose rows come from interchangeable ItemFactory objects. Each added item
 * is stored with its view type. onCreateViewHolder finds the factory registered under that type,
 * and onBindViewHolder hands the holder the raw item. Additions go to whichever list target points
 * at: the pending one during a prepareData/applyData batch, otherwise the shown one.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder

/**
 * One kind of row of an [ItemsController]: the view type it is registered under, the class of the
 * items it takes when they are added without a view type (none for rows that are always added
 * with theirs), and the holder it makes.
 */
abstract class ItemFactory<T : Any>(val viewType: Int, private val itemClass: Class<T>? = null) {

    /**
     * A factory built without an item class never accepts anything, so its rows can only be added
     * through addItem(item, viewType).
     */
    fun accepts(item: Any): Boolean = itemClass?.isInstance(item) == true

    abstract fun createHolder(parent: ViewGroup): BaseViewHolder<T>

    protected fun inflate(parent: ViewGroup, layoutRes: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}

/**
 * A list of mixed rows, each shown by the [ItemFactory] registered for its view type. Items are
 * added with an explicit view type, or without one and then go to the first factory that takes
 * their class. Between prepareData and applyData additions build a new list, shown at once by
 * applyData; otherwise the caller calls notifyDataSetChanged after changing the list.
 */
class ItemsController(vararg factories: ItemFactory<*>) : RecyclerView.Adapter<BaseViewHolder<Any>>() {

    private class Item(val data: Any, val viewType: Int)

    private val factories: List<ItemFactory<*>> = factories.toList()
    private var items = mutableListOf<Item>()
    /**
     * Non-null only between prepareData and applyData. RecyclerView keeps reading items meanwhile,
     * so the shown rows don't change mid-batch.
     */
    private var pending: MutableList<Item>? = null

    private val target: MutableList<Item>
        get() = pending ?: items

    fun addItem(item: Any, viewType: Int) {
        target.add(Item(item, viewType))
    }

    fun addItem(item: Any) {
        // Factory order settles ties: with a factory for Any registered before one for String, a
        // String goes to the Any one, because firstOrNull stops at the first match.
        val factory = factories.firstOrNull { it.accepts(item) }
            ?: throw IllegalArgumentException("No row type takes ${item.javaClass.name}")
        addItem(item, factory.viewType)
    }

    fun addItems(items: List<Any>) {
        items.forEach { addItem(it) }
    }

    fun setItems(items: List<Any>) {
        clearItems()
        addItems(items)
    }

    fun clearItems() {
        // Outside a batch this empties the shown list without notifying the adapter.
        target.clear()
    }

    /**
     * Reads the shown list, so during a batch it does not see pending additions.
     */
    fun getItem(position: Int): Any = items[position].data

    fun prepareData() {
        pending = mutableListOf()
    }

    fun applyData() {
        // Calling applyData without prepareData leaves the list as it is and only redraws
        // everything.
        pending?.let { items = it }
        pending = null
        notifyDataSetChanged()
    }

    /** Redraws the row that holds [item], an item changed in place. */
    fun replaceItem(item: Any) {
        // Matches by equals and takes the first hit. An item that is not in the shown list is
        // ignored.
        val position = items.indexOfFirst { it.data == item }
        if (position >= 0) {
            items[position] = Item(item, items[position].viewType)
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val factory = factories.firstOrNull { it.viewType == viewType }
            ?: throw IllegalArgumentException("No row type for view type $viewType")
        return factory.createHolder(parent) as BaseViewHolder<Any>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        holder.bind(items[position].data)
    }
}
