/*
 * The advanced privacy authorization screen; AuthorizationPickerAdapter uses it as its context and
 * reads its page mode. The screen lists the choices, footer state and region its Intent carries.
 */
package com.calverex.smart.privacy.setting.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.privacy.setting.adapter.AuthorizationPickerAdapter;
import com.calverex.smart.privacy.setting.bean.AuthChoiceBean;

import java.util.ArrayList;

import unnamed.AdPrivacyBridge;
import unnamed.ThemedContext;

/**
 * onCreate copies every input from the launching Intent into a new AuthorizationPickerAdapter,
 * then makes a vertical RecyclerView showing that adapter the whole content.
 */
public class PrivacyAdvanceAuthActivity extends ThemedContext {
    /**
     * Because this is static, each new screen overwrites it for every reader. It is 0 when the
     * extra is missing.
     */
    public static int pageMode;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pageMode = intent.getIntExtra("pageMode", 0);
        AuthorizationPickerAdapter adapter = new AuthorizationPickerAdapter(this);
        // The cast to ArrayList is checked here, but the element type is not checked until items
        // are read.
        ArrayList<AuthChoiceBean> choices = (ArrayList<AuthChoiceBean>) intent.getSerializableExtra("authChoices");
        // When the extra is missing, the adapter's list is left as it was.
        if (choices != null) {
            adapter.authChoices.addAll(choices);
        }
        // The defaults are false, 0 and null when the matching extras are absent.
        adapter.hasFooter = intent.getBooleanExtra("hasFooter", false);
        adapter.adState = intent.getIntExtra("adState", 0);
        adapter.regionCode = intent.getStringExtra("regionCode");
        adapter.adBridge = new AdPrivacyBridge();
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
