/*
 * Maps two payment result codes to their descriptions and looks up a description by code.
 */
package com.cydator.app.cordova.enums;

public enum SytPayEnum {

    成功("00","成功"),
    未安装("01","未安装")
    ;

    private final String code;
    private final String desc;

    SytPayEnum(String code,String desc){
        this.code=code;
        this.desc=desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 通过code拿到对应的描述
     */
    public static String getDescByCode(String code) {
        // Returns null for a null code or for a code with no match, such as "02"; the first
        // matching entry wins.
        String v = null;
        if (code != null) {
            for (SytPayEnum enumItem : SytPayEnum.values()) {
                if (code.equals(enumItem.getCode())) {
                    v = enumItem.getDesc();
                    break;
                }
            }
        }
        return v;
    }
}
