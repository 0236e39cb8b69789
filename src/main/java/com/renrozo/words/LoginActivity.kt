/*
 * Signs the user in by phone number and password, but only after they accept the user agreement
 * through a checkbox or the LoginAgreement dialog. Acceptance is kept as the "login_agreement"
 * value in UserDao, and the checkbox, the dialog dismissal and the login button all read or write
 * that one value. A successful login stores the token, then fetches the profile and caches its
 * fields before closing the screen.
 */
package com.renrozo.words

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.renrozo.words.api.LoginEntity
import com.renrozo.words.dao.UserDao
import com.renrozo.words.databinding.ActivityLoginBinding
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this@LoginActivity
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val userDao = UserDao(activity)
        val loginAgreement = LoginAgreement(activity)
        val agreementContent = binding.root.findViewById<TextView>(R.id.agreement_content)

        agreementContent.setOnClickListener {
            loginAgreement.show()
        }

        val checkAgree = binding.root.findViewById<CheckBox>(R.id.checkAgree)
        // Resets acceptance on every onCreate, so the user must accept again each time this screen
        // is created.
        userDao.setData("login_agreement","0")
        // After the dialog closes, the checkbox is set from the stored value, so a choice made
        // inside the dialog shows up on the screen.
        loginAgreement.setOnDismissListener {

            if(userDao.getData("login_agreement") == "1"){
                checkAgree.isChecked = true
            }else{
                checkAgree.isChecked = false
            }
        }
        // The click listener runs after the checkbox has already toggled, so isChecked here is the
        // new state.
        checkAgree.setOnClickListener {
            if(checkAgree.isChecked){
                userDao.setData("login_agreement","1")
            }else{
                userDao.setData("login_agreement","0")
            }
        }

        val loginButton = binding.root.findViewById<Button>(R.id.login_button)
        loginButton.setOnClickListener(){

            // The stored value, not the checkbox view, is what allows the login.
            if(userDao.getData("login_agreement") == "1"){
                val tel = binding.root.findViewById<EditText>(R.id.yhm_2).text.toString()
                val pass = binding.root.findViewById<EditText>(R.id.mm_2).text.toString()

                // Only empty fields are rejected here; text made of spaces still goes to the
                // server.
                if(tel == ""|| pass == ""){
                    Toast.makeText(activity, "请输入用户名和密码", Toast.LENGTH_SHORT).show()
                }else{
                    lifecycleScope.launch {
                        try {
                            val api = com.renrozo.words.api.UserApi.ApiClient.createService(activity)
                            val entity = LoginEntity()
                            entity.tel = tel
                            entity.pwd = pass
                            val response = api.login(entity)
                            // A code of 0 means success; any other code shows the server's message
                            // to the user.
                            if(response.code == 0){
                                // The token is saved before getUserInfo is called.
                                userDao.setToken(response.token.toString())
                                val respInfo = api.getUserInfo()
                                val data = respInfo.data
                                // When data is null, the safe call followed by toString stores the
                                // text "null" for each field rather than skipping it.
                                userDao.setData("id", data?.id.toString())
                                userDao.setData("tel", data?.tel.toString())
                                userDao.setData("pass", data?.pass.toString())
                                userDao.setData("gold", data?.gold.toString())
                                // Finishing returns the user to whichever screen opened the login.
                                activity.finish()

                            }else{
                                Toast.makeText(activity, response.message.toString(), Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(activity, "系统异常，请稍后再试", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }else{
                Toast.makeText(activity, "请同意用户使用协议后重试", Toast.LENGTH_SHORT).show()

            }
        }
    }
}
