/*
 * Sells one one-time in-app product and keeps the premium state in Config. onCreate builds the
 * views, creates the BillingClient and starts its connection. connectionListener then checks owned
 * purchases and, after a successful setup, loads the product details that fill selectedProduct and
 * the price title. launchBillingFlow offers that product, and purchasesListener receives the
 * result. Every path that finds an owned purchase ends in acknowledgePurchase, which switches the
 * views to the purchased state and sets the premium flag.
 */
package com.telvebex.rosaryhelper

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.Config

class PurchaseActivity : AppCompatActivity() {
    /**
     * Stays null until onCreate builds it; queryExistingPurchases returns early while it is null,
     * and the other calls go through ?. so they do nothing.
     */
    var billingClient: BillingClient? = null
    private var selectedProduct: ProductDetails? = null
    private var descriptionText: TextView? = null
    private var titleText: TextView? = null
    private var statusText: TextView? = null
    private var purchaseButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "Purchase Premium"

        purchaseButton = findViewById<Button>(R.id.purchase_btn)?.apply {
            setOnClickListener { launchBillingFlow() }
        }

        descriptionText = findViewById<TextView>(R.id.purchase_description)
        titleText = findViewById<TextView>(R.id.purchase_title)
        statusText = findViewById<TextView>(R.id.info_premium)

        // The stored flag decides the first layout: a premium user gets no title and no buy
        // button.
        if (Config.isPremium(this)) {
            statusText?.setText("YOU ARE PREMIUM")
            titleText?.visibility = View.GONE
            purchaseButton?.visibility = View.GONE
            descriptionText?.setText("You are a premium member!")
            supportActionBar?.title = "Premium Member"
        } else {
            statusText?.setText("One Time Payment")
        }
        // The restore card re-reads the account's purchases, so a purchase found there sets
        // premium again; the !! means the layout must contain this card.
        findViewById<CardView>(R.id.purchase_restore)!!.apply {
            setOnClickListener {
                lifecycleScope.launch {
                    queryExistingPurchases()
                }
            }
        }
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(connectionListener)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs again each time the screen returns, so a purchase made or restored elsewhere
        // updates the views; an empty list leaves the premium flag as it is.
        lifecycleScope.launch {
            queryExistingPurchases()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    // Queries the in-app purchases and makes each one bought the user's (ad-free).
    suspend fun queryExistingPurchases() {
        if (billingClient == null) {
            return
        }
        val result = billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build()
        )
        result?.purchasesList?.forEach { acknowledgePurchase(it) }
    }


    /**
     * Fetches the details of one inapp product ID on the IO dispatcher. A failed or empty result
     * keeps the earlier selectedProduct. A formatted price P becomes the title "P Only". The
     * method ends by checking owned purchases, which can replace that title.
     */
    suspend fun queryProductDetails() {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .apply {
                            setProductId("YOUR_PRODUCT_ID")
                            setProductType("inapp")
                        }.build()
                )
            ).build()
        val secpd = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(queryProductDetailsParams)
        }
        // The size check guards get(0) against a null or empty list; only the first product
        // returned is used.
        if ((secpd?.productDetailsList?.size ?: 0) > 0) {
            selectedProduct = secpd?.productDetailsList?.get(0)
        }
        val priceText = selectedProduct?.oneTimePurchaseOfferDetails?.formattedPrice
        priceText?.let {
            titleText?.text = "$it Only"
        }
        queryExistingPurchases()
    }

    /**
     * Owned purchases are queried whether setup succeeded or not; product details are fetched only
     * when the response code is OK.
     */
    private val connectionListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            Log.d("billing", "Failed")
            lifecycleScope.launch {
                queryExistingPurchases()
            }
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            lifecycleScope.launch {
                queryExistingPurchases()
            }
            if (billingResult.responseCode != BillingResponseCode.OK) {
                return
            }
            lifecycleScope.launch {
                queryProductDetails()
            }
        }
    }

    /**
     * Any result other than OK with a list, such as a cancelled flow, is ignored. On success it
     * queries owned purchases again, then passes each delivered purchase to acknowledgePurchase.
     */
    private val purchasesListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK &&
                purchases != null) {
                lifecycleScope.launch {
                    queryExistingPurchases()
                    for (p in purchases) {
                        acknowledgePurchase(p)
                    }
                }
            }
        }

    /**
     * A pending purchase changes nothing. An unacknowledged one is acknowledged on the IO
     * dispatcher and the result is only logged. Execution then resumes on the caller's dispatcher,
     * the main thread under lifecycleScope, so the view changes are safe to make. Acknowledged or
     * not, the views switch to the purchased state and premium is stored as true.
     */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            withContext(Dispatchers.IO) {
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build())
            }.apply {
                Log.d("===", "====acknowledgePurchase >>" + this)
            }
        }
        titleText?.setText("You Already Purchased This Upgrade!")
        descriptionText?.setText("Thanks for upgrading App! You won't see any Ads!")
        purchaseButton?.visibility = View.GONE
        Config.setPremium(this, true)
    }

    fun launchBillingFlow() {
        if (Config.isPremium(this)) {
            return
        }
        // The list holds selectedProduct once details have loaded and is empty before that; the
        // outcome of the flow reaches purchasesListener.
        val productDetailsParamsList = listOfNotNull(
            selectedProduct?.let {
                BillingFlowParams.ProductDetailsParams.newBuilder().run {
                    setProductDetails(it)
                    build()
                }
            }
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        billingClient?.launchBillingFlow(this@PurchaseActivity, billingFlowParams)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
