/*
 * Adds line items to work orders from their detail screen and checks what the backend's store
 * recorded. Each test opens an order with OrderScreens.openOrder, taps the add buttons, fills the
 * fields and saves. itemsOf then waits until the order's lineItems list at the store reaches the
 * expected length and returns it. Every read or edit of the store synchronizes on it. Expected
 * totals follow unitPrice × units, and the rate shown on the form is checked before saving.
 */
package com.fenrelia.app.leadm.presentation

import android.view.View
import android.widget.AutoCompleteTextView
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Obj

/** Line items added to a work order from its detail: a package's, and a service's catalogue and custom ones. */
@RunWith(RobolectricTestRunner::class)
class LineItemTest {
    private val signedIn = SignedIn()
    /**
     * Read once from the same SignedIn, so both tests see the backend's live store.
     */
    private val store = signedIn.backend.store

    @After
    fun stop() = signedIn.stop()

    /**
     * The EditText inside a TextInputLayout; it throws if the layout holds none.
     */
    private fun WorkOrderActivity.field(id: Int) = findViewById<TextInputLayout>(id).editText!!

    /** The order's items at the stand-in once it holds [count] of them. */
    @Suppress("UNCHECKED_CAST")
    private fun itemsOf(customer: String, count: Int): List<Obj> {
        // Exactly one order must carry this customer name; its lineItems are cast without a check.
        fun items() = synchronized(store) { store.workOrders.single { it["name"] == customer }["lineItems"] as List<Obj> }
        // Saving is asynchronous, so the count is polled until the new item has arrived.
        waitFor { items().size == count }
        return items()
    }

    @Test
    fun addsAPackageLineItemWithThePickedOptionsRate() {
        // The seed's house-cleaning order (a booking-flow service) becomes the vendor's.
        synchronized(store) { store.workOrders.single { it["companyId"] == null }["companyId"] = signedIn.companyId }
        val order = OrderScreens.openOrder(signedIn, "Arjun Nair")
        order.findViewById<View>(R.id.btnAddPackage).performClick()
        OrderScreens.clickRow(order, "1 BHK Deep Cleaning")
        // The options drop-down is usable only once the screen has given it an adapter.
        waitFor { order.findViewById<AutoCompleteTextView>(R.id.unitType)?.adapter != null }
        val option = order.findViewById<AutoCompleteTextView>(R.id.unitType)
        // Option "2" picked from the drop-down: its text, then the screen's pick listener.
        option.setText("2", false)
        // Called with position 1 and id 1 for option "2". The parent and view arguments are null,
        // so the listener must not read them.
        option.onItemClickListener.onItemClick(null, null, 1, 1L)
        // The 2-visit rate of the package, 2 × 2499.00.
        assertEquals("4998.0", order.field(R.id.etItemRate).text.toString())
        // With one unit, the total must equal the rate.
        order.field(R.id.etItemCount).setText("1")
        order.findViewById<View>(R.id.btn_save).performClick()

        // The order already holds one item, so the new one is the second and the last.
        val item = itemsOf("Arjun Nair", 2).last()
        // totalPrice = 4998.0 × 1.0 = 4998.0, and pricingVariant records the picked option "2".
        assertEquals(listOf("1 BHK Deep Cleaning", 4998.0, 1.0, 4998.0, "2"),
            listOf("name", "unitPrice", "units", "totalPrice", "pricingVariant").map { item[it] })
        waitFor { OrderScreens.row(order, "1 BHK Deep Cleaning") != null }
    }

    @Test
    fun addsACatalogueAndACustomServiceLineItemAndAsksForAMissingUnit() {
        val order = OrderScreens.openOrder(signedIn, "Kiran Desai")
        order.findViewById<View>(R.id.btnCustomize).performClick()
        OrderScreens.clickRow(order, "Pipe leakage repair")
        waitFor { order.findViewById<View>(R.id.unitType) != null }
        // The catalogue item's rate is filled in for the user.
        assertEquals("400.0", order.field(R.id.etItemRate).text.toString())
        order.field(R.id.etItemCount).setText("2")
        order.findViewById<AutoCompleteTextView>(R.id.unitType).setText("Visit", false)
        order.findViewById<View>(R.id.btn_save).performClick()
        val catalogue = itemsOf("Kiran Desai", 2).last()
        // totalPrice = 400.0 × 2.0 = 800.0.
        assertEquals(listOf("Pipe leakage repair", 400.0, 2.0, 800.0, "SERVICE_LINE_ITEM"),
            listOf("name", "unitPrice", "units", "totalPrice", "itemType").map { catalogue[it] })

        // The order reloaded with that item (a user waits behind its loading dialog): the next item joins the items shown.
        waitFor { OrderScreens.row(order, "Pipe leakage repair") != null }
        // The second item is added to the same open order.
        order.findViewById<View>(R.id.btnCustomize).performClick()
        waitFor { order.findViewById<View>(R.id.btnCustomItem) != null }
        order.findViewById<View>(R.id.btnCustomItem).performClick()
        waitFor { order.findViewById<View>(R.id.unitType) != null }
        order.field(R.id.etItemName).setText("Geyser descaling")
        order.field(R.id.etItemRate).setText("349.5")
        order.findViewById<AutoCompleteTextView>(R.id.unitType).setText("Unit", false)
        order.findViewById<View>(R.id.btn_save).performClick()
        // With the count empty, saving is refused with this error on the count field.
        assertEquals("Please enter the unit", order.findViewById<TextInputLayout>(R.id.etItemCount).error)
        order.field(R.id.etItemCount).setText("3")
        order.findViewById<View>(R.id.btn_save).performClick()
        val custom = itemsOf("Kiran Desai", 3).last()
        // totalPrice = 349.5 × 3.0 = 1048.5.
        assertEquals(listOf("Geyser descaling", 349.5, 3.0, 1048.5), listOf("name", "unitPrice", "units", "totalPrice").map { custom[it] })
    }
}
