/*
 * Abstract service contract for a VR render pipeline. Implementations report configuration through
 * getInfo and turn pose input into a pose result. They compute a view result from view input,
 * process a frame input into a frame result, and supply render assets sized by eyeTextureW and an
 * eye count. Callers see only the bean results; any state shared between these calls lives in the
 * implementation.
 */
package com.calverex.smart.vr.render.api;

import com.calverex.smart.vr.render.api.bean.VRFrameInput;
import com.calverex.smart.vr.render.api.bean.VRFrameResult;
import com.calverex.smart.vr.render.api.bean.VRPoseInput;
import com.calverex.smart.vr.render.api.bean.VRPoseResult;
import com.calverex.smart.vr.render.api.bean.VRRenderAssets;
import com.calverex.smart.vr.render.api.bean.VRRenderInfo;
import com.calverex.smart.vr.render.api.bean.VRViewInput;
import com.calverex.smart.vr.render.api.bean.VRViewResult;

import unnamed.BaseService;

/**
 * VR 渲染服务接口。
 */
public abstract class VRRenderService extends BaseService {

    /**
     * String constant equal to this class's fully qualified name.
     */
    public static final String SERVICE_NAME = "com.calverex.smart.vr.render.api.VRRenderService";

    /**
     * 获取渲染配置信息。
     * @return 渲染配置信息
     */
    public abstract VRRenderInfo getInfo();

    /**
     * 更新姿态。
     * @param poseInput 姿态输入
     * @return 姿态结果
     */
    public abstract VRPoseResult updatePose(VRPoseInput poseInput);

    /**
     * 计算视图。
     * @param viewInput 视图输入
     * @return 视图结果
     */
    public abstract VRViewResult computeView(VRViewInput viewInput);

    /**
     * 处理渲染帧数据。
     * @param input 渲染输入
     * @return 渲染帧结果
     */
    public abstract VRFrameResult processFrame(VRFrameInput input);

    /**
     * 获取渲染资源。
     *
     * @param eyeTextureW 第一个参数
     * @param eyeCount    第二个参数
     * @return 渲染资源
     */
    public abstract VRRenderAssets getRenderAssets(int eyeTextureW, int eyeCount);
}
