/*
 * Shows an agreement dialog whose text holds two clickable regions, plus agree and refuse buttons.
 * Each region navigates to a detail screen and passes a "type" string that tells the two documents
 * apart. Agreeing records the choice in the activity-scoped AudioListViewModel and pops back.
 * Refusing finishes the hosting activity. All of this setup reads the binding, so onCreateView
 * runs it right after inflation.
 */
package com.sina.news.watch.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sina.news.watch.R
import com.sina.news.watch.base.ViewModelFactory
import com.sina.news.watch.base.findNavController
import com.sina.news.watch.binding.DialogBaseBinding
import com.sina.news.watch.audio.AudioConstants
import com.sina.news.watch.ui.viewmodels.AudioListViewModel

/**
 * 用户协议和隐私政策 Fragment
 */
class ProtocolFragment : Fragment() {

    private lateinit var binding: DialogBaseBinding
    private lateinit var viewModel: AudioListViewModel

    /**
     * 设置协议文本的点击事件
     */
    private fun setupProtocolText() {
        // The spans sit at fixed character offsets in this resource string, 5 to 11 and 12 to the
        // end, so any edit to the text must keep those positions.
        val content = requireContext().getString(R.string.protocol_detail)
        val spannableString = SpannableString(content)

        // 设置"用户协议"的点击事件
        val userAgreementSpan = object : ClickableSpan() {
            // LinkMovementMethod calls this when a tap lands inside the span's range.
            override fun onClick(widget: View) {
                openProtocolPage("user_protocol")
            }

            // super is not called, so only the color and underline set here apply. If the fragment
            // is detached, the paint is left unchanged.
            override fun updateDrawState(ds: TextPaint) {
                context?.let {
                    ds.color = it.getColor(R.color.protocol_click_text_color)
                    ds.isUnderlineText = false // 去除下划线
                }

            }
        }

        // 设置"隐私政策"的点击事件
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openProtocolPage("user_privacy")
            }

            override fun updateDrawState(ds: TextPaint) {
                context?.let {
                    ds.color = it.getColor(R.color.protocol_click_text_color)
                    ds.isUnderlineText = false // 去除下划线
                }
            }
        }

        // 将用户协议文本设置点击事件
        spannableString.setSpan(
            userAgreementSpan, 5, 11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 将隐私政策文本设置点击事件
        spannableString.setSpan(
            privacyPolicySpan, 12, content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置 TextView 的 ClickableSpan 属性
        binding.mDetailView.movementMethod = LinkMovementMethod.getInstance()
        binding.mDetailView.highlightColor = Color.TRANSPARENT // 去除点击时的背景色

        // 设置协议文本的可点击性
        binding.mDetailView.text = spannableString
    }

    /**
     * 设置按钮点击事件
     */
    private fun setupClickListeners() {
        setupProtocolText()
        binding.mAgreeButton.setOnClickListener {
            // 用户同意协议
            viewModel.setPrivacyTipsShown(true)
            // 返回到原页面
            findNavController().popBackStack()
        }

        binding.mRefuseButton.setOnClickListener {
            // 用户拒绝协议
            // 直接关闭当前 Activity
            activity?.finish()
        }
    }

    /**
     * 打开具体的协议页面
     */
    private fun openProtocolPage(type: String) {
        val bundle = Bundle().apply {
            // "type" is the only argument; the two spans pass either "user_protocol" or
            // "user_privacy".
            putString("type", type)
        }
        // Opens the detail screen through a navigation action, with the bundle as its arguments.
        findNavController().navigate(R.id.action_fragment_audio_list_to_protocolDetailActivity, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val owner = requireActivity()
        // Shares the activity's AudioListViewModel. A new AudioConstants is built only if no
        // instance exists yet.
        viewModel = ViewModelProvider(
            owner,
            ViewModelFactory { AudioListViewModel(AudioConstants()) }
        ).get(AudioListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_protocol, container, false)

        // 设置按钮点击事件
        setupClickListeners()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
