/*
 * Plain data holder for one real-time speech-recognition status update, identifying context,
 * record, request and ASR task plus channel, phase and status, with optional text and error
 * details; toString renders every field.
 */
package com.calverex.smart.efficiency.translation.api.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 实时状态更新的数据
 */
public class RealTimeStatusUpdateBean {
    /**
     *  上下文标识
     */
    @NonNull
    public String contextId;
    /**
     *  会话标识
     */
    @NonNull
    public String recordId;
    /**
     *  本次识别的标识
     */
    @NonNull
    public String requestId;
    /**
     *  ASR 识别任务的标识
     */
    @NonNull
    public Long asrId;
    /**
     *  识别的管道
     */
    @NonNull
    public Integer channel;
    /**
     *  状态变更的阶段
     */
    @NonNull
    public Integer phase;
    /**
     *  这个阶段的状态
     */
    @NonNull
    public Integer status;
    /**
     * 识别到的内容，可能为空
     */
    @Nullable
    public String text;
    /**
     *  错误码，可能为空
     */
    @Nullable
    public Integer errorCode;
    /**
     *  错误信息，可能为空
     */
    @Nullable
    public String errorMessage;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers printed bare; for example,
        // contextId "c1" and asrId 7 give RealTimeStatusUpdateBean{contextId='c1', ..., asrId=7,
        // ...}.
        final StringBuilder sb = new StringBuilder("RealTimeStatusUpdateBean{");
        sb.append("contextId='").append(contextId).append('\'');
        sb.append(", recordId='").append(recordId).append('\'');
        sb.append(", requestId='").append(requestId).append('\'');
        sb.append(", asrId=").append(asrId);
        sb.append(", channel=").append(channel);
        sb.append(", phase=").append(phase);
        sb.append(", status=").append(status);
        // A null text prints as text='null', so it cannot be told apart from the literal string
        // null; the same holds for errorMessage.
        sb.append(", text='").append(text).append('\'');
        sb.append(", errorCode=").append(errorCode);
        sb.append(", errorMessage='").append(errorMessage).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
