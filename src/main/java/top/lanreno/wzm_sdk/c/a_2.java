package top.lanreno.wzm_sdk.c;

import top.lanreno.wzm_sdk.util.ToastUtil;

/**
 * Toast shortcut of the SDK (the same as ToastUtil.show).
 */
public class a_2 {

    public static void a(String msg) {
        ToastUtil.show(msg);
    }
}
