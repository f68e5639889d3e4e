/*
 * Names of the lenses of a message, in the order of their ids.
 */
package com.calverex.smart.ipc.messagecenter.newmessagecenter.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NmcMultiCameraLogic {
    public static List<String> resolveLensNames(List<Integer> lensIds, Map<Integer, String> names, LensNameFormatter formatter) {
        List<String> result = new ArrayList<>();
        for (Integer id : lensIds) {
            result.add(formatter.format(id, names.get(id)));
        }
        return result;
    }
}
