/*
 * Shows a static screen inflated from one layout resource, opened through a companion helper.
 */
package com.teldatra.alias1.business.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.teldatra.alias1.R

class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
    }

    companion object {

        /**
         * Builds an explicit intent for this class and starts it with the given context.
         */
        fun startSelf(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

}
