/*
 * Runnable that registers a user from the Register form's trimmed email, password and nickname. If
 * registration and updateMemberInfo both succeed, it stores auto-login preferences, broadcasts
 * refresh_user_detail, opens MainTab and finishes the form. The password is hashed with Md5Util,
 * both before sending and before saving.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanravo.utils.Md5Util;

final class RegisterLoginTask implements Runnable {
    final Register register;

    RegisterLoginTask(Register register) {
        this.register = register;
    }

    @Override
    public final void run() {
        // && short-circuits, so updateMemberInfo runs only after registerUser returns true; a
        // failed registration goes straight to showRegisterResult.
        if(this.register.registerUser(this.register, this.register, this.register.emailInput.getText().toString().trim(), Md5Util.md5(this.register.passwordInput.getText().toString().trim()), this.register.nicknameInput.getText().toString().trim()) && LoginForEmail.updateMemberInfo(this.register, null, null, null, null)) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.register).edit();
            editor.putBoolean("isNeedAutoLogin", true);
            editor.putInt("loginType", 1);
            editor.putString("userName", this.register.emailInput.getText().toString().trim());
            editor.putString("password", Md5Util.md5(this.register.passwordInput.getText().toString().trim()));
            // commit writes the preferences synchronously, before the broadcast and activity
            // switch that follow.
            editor.commit();
            this.register.sendBroadcast(new Intent("refresh_user_detail"));
            this.register.startActivity(new Intent(this.register, MainTab.class));
            this.register.finish();
        }

        // showRegisterResult runs on both outcomes, including right after finish on success.
        this.register.showRegisterResult();
    }
}
