package com.renrozo.words.ui.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.renrozo.words.MainActivity
import com.renrozo.words.databinding.FragmentAgreementBinding

class AgreementFragment : Fragment() {

    private var _binding: FragmentAgreementBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAgreementBinding.inflate(inflater, container, false)
        binding.agWebview.webViewClient = WebViewClient()
        binding.agWebview.loadUrl("https://agreement.example/legalAgreement.html?20241115")
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).closeMineNav()
    }

    override fun onDestroyView() {
        (activity as MainActivity).openMineNav()
        super.onDestroyView()
        _binding = null
    }
}
