/*
 * Displays a list of recent game records passed in through the fragment arguments. onCreateView
 * sets up the RecyclerView with a vertical linear layout and the adapter, then reads the list from
 * the arguments and hands it to the adapter. The arguments must therefore be set before the view
 * is created.
 */
package com.teldatra.alias1.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.RecentlyGameRecordAdapter
import com.teldatra.api.bean.RecentlyRecordEntity

class RecentlyRecordFragment : Fragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: RecentlyGameRecordAdapter
    lateinit var recordList: ArrayList<RecentlyRecordEntity>
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_recently_record, container, false)
        recyclerView = view.findViewById(R.id.recently_record_rv)
        recyclerView.layoutManager = LinearLayoutManager(context)

        adapter = RecentlyGameRecordAdapter(context)
        recyclerView.adapter = adapter

        // This must run before setData, because recordList is lateinit and stays unset until this
        // call.
        initArguments()

        adapter.setData(recordList)
        return view
    }

    private fun initArguments() {
        val args = arguments
        // The list is expected under the key "recordList" as a parcelable ArrayList.
        recordList = args.getParcelableArrayList("recordList")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }
}
