package com.calvevan.major.base.bean;

/** One entry of the server's plaque (popup/feature switch) table: the function it switches on. */
public class TablePlaqueConfigBean {
    private int functionType;

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }
}
