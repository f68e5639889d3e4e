/*
 * Reads a camera message: the lenses that took it (extend param "lensIds", numbers or a
 * comma-separated text) and the address of its cover picture.
 */
package com.calverex.smart.ipc.messagecenter.newmessagecenter.utils;

import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MessageUtils {
    public static List<Integer> getLensIds(CameraMessageBean bean) {
        List<Integer> ids = new ArrayList<>();
        Object value = bean == null || bean.getExtendParams() == null ? null : bean.getExtendParams().get("lensIds");
        if (value instanceof Collection) {
            for (Object o : (Collection<?>) value) {
                if (o instanceof Number) ids.add(((Number) o).intValue());
            }
        } else if (value instanceof String) {
            for (String s : ((String) value).split(",")) {
                try {
                    ids.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException ignored) {
                    // not a lens id
                }
            }
        }
        return ids;
    }

    /** The first attached picture, or "" when there is none. */
    public static String getMediaUrl(String devId, CameraMessageBean bean) {
        String[] pics = bean.getAttachPicList();
        if (pics != null) {
            for (String pic : pics) {
                if (pic != null && !pic.isEmpty()) return pic;
            }
        }
        return "";
    }
}
