/*
 * Shows a fixed list of subscription products. Each row is inflated from item_subscription and
 * bound with its product, a flag for whether it is the last row, and the purchase callback.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.SubscriptionProduct
import app.subscription3.SubscriptionViewHolder
import app.util2.inflate2
import com.dravera.next.R

/**
 * The product list is fixed at construction and there is no update method.
 */
class SubscriptionAdapter(
    private val listSubscriptionModel: List<SubscriptionProduct>,
    private val onBuySubscribe: (String) -> Unit
) :
    RecyclerView.Adapter<SubscriptionViewHolder>() {
    override fun getItemCount(): Int = listSubscriptionModel.size

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        // For three products, the last-row flag is true only at position 2.
        holder.bind(
            listSubscriptionModel[position],
            position == listSubscriptionModel.lastIndex,
            onBuySubscribe
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val inflate: View = parent.inflate2(R.layout.item_subscription)
        return SubscriptionViewHolder(inflate)
    }
}
