/*
 * Maps each product to a ProductItem, creating a fresh ResourceProvider for each product, and
 * returns the items as an ArrayList.
 */
package unnamed

import android.content.Context
import com.ixratia.app.obj.Product

class ProductItemsMapper(
    private val context: Context,

    private val settings: ProductSettings
) {

    fun map(products: List<Product>) = ArrayList(products.map {
        ProductItem.from(ResourceProvider(context), it)
    })
}
