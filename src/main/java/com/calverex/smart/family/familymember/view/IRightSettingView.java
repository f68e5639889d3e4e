package com.calverex.smart.family.familymember.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.calverex.smart.family.bean.CustomRole;

import java.util.List;

public interface IRightSettingView {
    void showRoleSettings(Context context, int requestCode, int mode, @Nullable Long bizId, List<CustomRole> customRoles);
}
