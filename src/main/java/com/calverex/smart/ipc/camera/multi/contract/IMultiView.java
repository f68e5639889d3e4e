/*
 * View contract for a multi-camera screen. It exposes its launching Intent, shows a list of
 * MultiCameraBean entries, and is told which cameras are selected together with the current one.
 */
package com.calverex.smart.ipc.camera.multi.contract;

import android.content.Intent;

import com.calverex.smart.ipc.camera.multi.camera.bean.MultiCameraBean;
import com.calverex.smart.ipc.panel.api.base.basemvp.IBaseView;

import java.util.ArrayList;

public interface IMultiView extends IBaseView {

    Intent getIntent();

    void showCameraList(ArrayList<MultiCameraBean> cameraList);

    void onCameraSelected(ArrayList<MultiCameraBean> selectedList, MultiCameraBean current);
}
