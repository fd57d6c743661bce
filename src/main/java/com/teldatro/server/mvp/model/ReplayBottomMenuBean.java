package com.teldatro.server.mvp.model;

/**
 * A row of the replay options dialog: a name, a value shown as text (valueType "text") or as a
 * hint, and whether the row shows its arrow.
 */
public class ReplayBottomMenuBean {
    private String name;
    private String value;
    private String valueType;
    private boolean showPic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public boolean isShowPic() {
        return showPic;
    }

    public void setShowPic(boolean showPic) {
        this.showPic = showPic;
    }
}
