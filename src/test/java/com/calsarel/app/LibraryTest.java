/*
 * Exercises helpers outside Android: password encryption, the trace number counter file,
 * string-to-number parsing, DTO JSON output and pay code lookup.
 */
package com.calsarel.app;

import com.calsarel.app.util.StringConvertUtils;
import com.calsarel.app.util.TransjnlUtil;
import com.calsarel.app.util.UserLoginUtil;
import com.cydator.app.biz.order.dto.OrderDTO;
import com.cydator.app.cordova.enums.SytPayEnum;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The utilities and DTOs the jobs rest on. */
public class LibraryTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void userLoginUtilEncryptsAndDecryptsPasswordsUnder15Characters() {
        String key = "123456789012345678901234";
        // Encrypting and then decrypting with the same key restores the password.
        String encrypted = UserLoginUtil.encrypt("pass88", key);
        assertNotEquals("pass88", encrypted);
        assertEquals("pass88", UserLoginUtil.decrypt(encrypted, key));
        // A 15-character password is rejected, so at most 14 characters are accepted.
        assertEquals("密码长度大于15位", assertThrows(RuntimeException.class, () -> UserLoginUtil.encrypt("123456789012345", key)).getMessage());

        // Captures standard output so that main's printing can be checked, restoring it in finally
        // even if main throws; only the last printed line is compared.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            UserLoginUtil.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().trim().endsWith("\n111111"));
    }

    @Test
    public void traceNumbersCountUpInTheFileAndWrapAfter999999() throws Exception {
        File file = new File(temp.getRoot(), "trans.properties");
        // Points the counter at a temp file so that the real one is untouched; a missing file
        // starts the sequence at 000001.
        TransjnlUtil.TRANS_FILE_PATH = file.getPath();
        assertEquals("000001", TransjnlUtil.genTraceNo());
        assertEquals("000002", TransjnlUtil.genTraceNo());
        // A stored 999999 makes the next number wrap to 000000, and non-numeric content yields the
        // empty string.
        Files.write(file.toPath(), "transNo.next_no=999999\n".getBytes(StandardCharsets.ISO_8859_1));
        assertEquals("000000", TransjnlUtil.genTraceNo());
        Files.write(file.toPath(), "transNo.next_no=abc\n".getBytes(StandardCharsets.ISO_8859_1));
        assertEquals("", TransjnlUtil.genTraceNo());
    }

    @Test
    public void stringConvertParsesNumbersAndRejectsEmptyOrBadText() {
        assertEquals(42, StringConvertUtils.parseInt("42"));
        // Empty text and non-numeric text raise RuntimeExceptions with different messages.
        assertEquals("传入参数为空", assertThrows(RuntimeException.class, () -> StringConvertUtils.parseLong("")).getMessage());
        assertEquals("传入参数异常", assertThrows(RuntimeException.class, () -> StringConvertUtils.parseFloat("abc")).getMessage());
    }

    @Test
    public void dtosPrintTheirFieldsAsJsonAndPayCodesHaveDescriptions() {
        OrderDTO order = new OrderDTO();
        order.setTradeNo("T9");
        order.setTransAmt("3.00");
        // Fields appear in declaration order; for this DTO, allToJson and toString give the same
        // text.
        assertEquals("{\"tradeNo\":\"T9\",\"transAmt\":\"3.00\"}", order.toJson());
        assertEquals(order.toJson(), order.allToJson());
        assertEquals(order.toJson(), order.toString());

        // Unknown and null codes give null instead of throwing.
        assertEquals("未安装", SytPayEnum.getDescByCode("01"));
        assertNull(SytPayEnum.getDescByCode("77"));
        assertNull(SytPayEnum.getDescByCode(null));
    }
}
