/*
 * Binds one subscription product into a list row. The title shows the period with the discounted
 * price, and the price line shows the formatted price with a currency symbol. The selection flag
 * sets the title colour, the button background and whether the footnote shows. A click on the
 * subscribe layout passes the product id to the callback from the caller through a companion
 * helper. Each bind looks the views up again and replaces the click listener, so a recycled row
 * reflects only the latest product and selection.
 */
package app.subscription3

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravera.next.R.id as ViewIds
import app.model.SubscriptionProduct
import app.model.enums.SubscriptionPeriod
import app.util2.CurrencyUtils
import app.util2.PriceUtils
import app.util2.setVisible
import com.dravera.next.R

class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        subscriptionModel: SubscriptionProduct,
        isSelected: Boolean,
        onSubscribeBuyClickListener: (String) -> Unit
    ) {
        itemView.findViewById<TextView>(ViewIds.textViewTitle).apply {
            text = formatPeriodTitle(subscriptionModel)
            // Selected rows use darkColor and others concrete; the colour is set on every bind so
            // a recycled row never keeps the previous row's state.
            setTextColor(ContextCompat.getColor(itemView.context, if (isSelected) R.color.darkColor else R.color.concrete))
        }

        itemView.findViewById<TextView>(ViewIds.textViewPrice).apply {
            // When no symbol is known for the code, the raw currency code itself is shown in its
            // place.
            val symbol = CurrencyUtils.getCurrencySymbol(subscriptionModel.currencyCode)
                ?: subscriptionModel.currencyCode

            text = itemView.context.getString(
                R.string.currency_per_week,
                PriceUtils.formatPrice(subscriptionModel.price),
                symbol
            )
        }

        itemView.findViewById<ConstraintLayout>(ViewIds.layoutSubscribe).apply {
            // The lambda captures the model of this bind, so after recycling a click reports the
            // current product's id.
            setOnClickListener { onBuyClick(onSubscribeBuyClickListener, subscriptionModel, it) }
            background = resolveButtonBackground(isSelected)
        }

        // The footnote is shown only for a selected yearly product; every other combination hides
        // it.
        itemView.findViewById<TextView>(ViewIds.textViewFootnote)
            .setVisible(isSelected && subscriptionModel.type == SubscriptionPeriod.SUBSCRIPTION_FOR_YEAR)
    }

    /**
     * Selected rows get the filled button drawable and all others the grey one; the result can be
     * null, as ContextCompat.getDrawable allows.
     */
    private fun resolveButtonBackground(isSelected: Boolean): Drawable? {
        return ContextCompat.getDrawable(
            itemView.context,
            if (isSelected) R.drawable.bg_button_filled else R.drawable.bg_button_grey
        )
    }

    companion object {

        private fun onBuyClick(
            onSubscribeBuyClickListener: ((String) -> Unit),
            subscriptionModel: SubscriptionProduct,
            it: View
        ) {
            // Only the product id reaches the caller's callback.
            onSubscribeBuyClickListener.invoke(subscriptionModel.productId)
        }

    }

    private fun formatPeriodTitle(model: SubscriptionProduct): String {
        val res = itemView.context.resources
        val symbol = CurrencyUtils.getCurrencySymbol(model.currencyCode) ?: model.currencyCode

        // Month and year use their own strings with a count of 1, half-year uses the plural months
        // string with 6, and any other type falls back to months with 0; for a half-year product
        // the arguments are (6, discountedPrice, symbol).
        return when (model.type) {
            SubscriptionPeriod.SUBSCRIPTION_FOR_MONTH ->
                res.getString(R.string.month, 1, model.discountedPrice, symbol)

            SubscriptionPeriod.SUBSCRIPTION_FOR_YEAR ->
                res.getString(R.string.year, 1, model.discountedPrice, symbol)

            SubscriptionPeriod.SUBSCRIPTION_FOR_HALF_YEAR ->
                res.getString(R.string.months, 6, model.discountedPrice, symbol)

            else ->
                res.getString(R.string.months, 0, model.discountedPrice, symbol)
        }
    }

}
