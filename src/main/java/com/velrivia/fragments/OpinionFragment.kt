/*
 * Collects a feedback text and a phone number, checks both, and submits them through
 * AppService.adviceBack. On a submit click the checks run in this order: empty feedback, empty
 * phone, phone format. Only the first failing check shows a warning, and a request goes out only
 * when all of them pass. A text watcher keeps a live "n/200" counter under the feedback field.
 * Results return to two stateless consumer objects that only show a toast; the fields are not
 * cleared.
 */
package com.velrivia.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.teldatra.alias1.R
import com.teldatra.alias1.business.mine.base.LazyFragment
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.AppService
import io.reactivex.functions.Consumer
import java.util.regex.Pattern

class OpinionFragment : LazyFragment() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_opinion
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.opinion_sum).setOnClickListener {
            // Both fields are read at click time, so the latest text is checked. Nothing is
            // trimmed, so feedback made only of spaces passes the empty check.
            val advice = view.findViewById<EditText>(R.id.advice_back_et).text.toString()
            val phone = view.findViewById<EditText>(R.id.advice_back_phone_et).text.toString()
            if (TextUtils.isEmpty(advice)) {
                ToastUtils.showWarning("请填写反馈信息")
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.showWarning("请输入手机号")
            } else if (!isValidPhone(phone)) {
                ToastUtils.showWarning("请输入正确手机号")
            } else postAdvice(advice, phone)
        }

        view.findViewById<EditText>(R.id.advice_back_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
               // Shows the length of the whole current text, so 12 characters reads "12/200". The
               // 200 is only displayed and does not limit input here.
               view.findViewById<TextView>(R.id.counter_text).text = "${charSequence.length}/200"
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
    }


    private fun postAdvice(content: String, phone: String) {

        // Success delivers the response String to AdviceSuccessConsumer, and any error goes to
        // AdviceErrorConsumer; neither retries.
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(AppService::class.java).adviceBack(content, phone))
            .subscribe(AdviceSuccessConsumer, AdviceErrorConsumer)

    }

    /**
     * A nested object holds no reference to the fragment. The response string is ignored, and any
     * success shows the same toast.
     */
    private object AdviceSuccessConsumer : Consumer<String> {
        override fun accept(t: String?) {
            ToastUtils.showInfo("反馈成功")
        }
    }

    private object AdviceErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            ToastUtils.showInfo("反馈失败，请稍后再试")
        }

    }


    /**
     * matches() needs the whole string to fit: an optional leading 0, then 13, 14, 15, 17 or 18,
     * then nine digits, so 11 digits or 12 with the 0. For example, 13812345678 passes, while
     * 16812345678 and +8613812345678 fail. The pattern is compiled again on every call.
     */
    protected fun isValidPhone(phone: String): Boolean {
        val reg = "0?(13|14|15|17|18)[0-9]{9}" //验证手机号的通用正则表达式
        val pattern = Pattern.compile(reg)
        val matcher = pattern.matcher(phone)
        return matcher.matches()
    }

}
