/*
 * Collects a contact email and a suggestion, checks that both are non-empty, then sends them
 * through SuggestApi in a coroutine while a loading dialog is shown. The listener reads both
 * EditTexts at tap time, so each tap sends whatever text is there now. onResume and onDestroyView
 * bracket the screen's life with MainActivity's closeMineNav and openMineNav calls.
 */
package com.renrozo.words.ui.suggest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renrozo.words.MainActivity
import com.renrozo.words.R
import com.renrozo.words.api.SuggestApi
import com.renrozo.words.api.SuggestEntity
import com.renrozo.words.databinding.FragmentSuggestBinding
import com.renrozo.words.helper.LoadingDialog
import kotlinx.coroutines.launch

class SuggestFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; binding throws if read outside that window.
     */
    private var _binding: FragmentSuggestBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSuggestBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.root.findViewById<Button>(R.id.suggest_btn).setOnClickListener{
            val emailText = binding.root.findViewById<EditText>(R.id.email_2)
            val descText = binding.root.findViewById<EditText>(R.id.suggest)
            // Text is copied unchanged, with no trimming, so a lone space passes the empty checks
            // below and is sent.
            val suggestEntity = SuggestEntity().apply {
                email = emailText.text.toString()
                desc = descText.text.toString()
            }
            // Email is checked first, so when both fields are empty only the email toast appears
            // and no request is made.
            if (suggestEntity.email == ""){
                Toast.makeText(requireContext(), "请输入联系邮箱", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (suggestEntity.desc == ""){
                Toast.makeText(requireContext(), "请输入意见或建议", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // The dialog covers the whole request and closes on a failed one too. Whatever the
            // code, the server's message is shown, but the inputs are cleared only on code 0, so
            // other codes leave the text for another try.
            lifecycleScope.launch {
                val loading = LoadingDialog(R.layout.dialog_loading, requireContext())
                loading.show()
                val data = try {
                    // Any exception from building the service or from the call ends the coroutine
                    // after closing the dialog, showing no toast and keeping the typed text.
                    SuggestApi.createService(requireContext()).suggest(suggestEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    loading.dismiss()
                    return@launch
                }
                Toast.makeText(requireContext(), data.message, Toast.LENGTH_LONG).show()
                if (data.code == 0){
                    emailText.setText("")
                    descText.setText("")
                }
                loading.dismiss()
            }
        }

        return root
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
