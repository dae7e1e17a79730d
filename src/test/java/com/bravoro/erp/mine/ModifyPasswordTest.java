package com.bravoro.erp.mine;

import android.widget.EditText;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ModifyPasswordTest extends ServerTest {

    private static String tryChange(ModifyPasswordActivity screen, String old, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.mine_old_secret_et)).setText(old);
        ((EditText) screen.findViewById(R.id.mine_new_secret_et)).setText(fresh);
        ((EditText) screen.findViewById(R.id.mine_ensure_new_secret_et)).setText(confirm);
        screen.findViewById(R.id.mine_confirm_modify).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() {
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        assertEquals("原密码不能为空!", tryChange(screen, "", "abc123", "abc123"));
        assertEquals("新密码不能为空!", tryChange(screen, "old123", "abc123", ""));
        assertEquals("两次密码输入不一致!", tryChange(screen, "old123", "abc123", "abc124"));
        assertEquals("输入密码格式不正确!", tryChange(screen, "old123", "abcdef", "abcdef"));
        assertEquals("输入密码格式不正确!", tryChange(screen, "old123", "a1", "a1"));
        assertEquals("新旧密码不能一致!", tryChange(screen, "abc123", "abc123", "abc123"));
        assertFalse(screen.isFinishing());
    }
}
