/*
 * Displays a fixed contact screen from a single layout, with no logic beyond inflating it and a
 * static launcher.
 */
package com.teldatra.alias1.business.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.teldatra.alias1.R

class ConnectUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_us)

    }

    companion object {

        /**
         * Launches this activity through an explicit intent from whatever context the caller
         * passes.
         */
        fun startSelf(context: Context) {
            val intent = Intent(context, ConnectUsActivity::class.java)
            context.startActivity(intent)
        }
    }

}
