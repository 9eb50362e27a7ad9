package com.ixlefen.shell.data.model;

/**
 * One row of a list: its payload and its data type, which is the layout id the row is drawn with.
 */
public class JobData {
    private Object data;
    /**
     * A layout id whose payload type goes with it: a list of jobs for home_header_item, one job
     * for home_info_item.
     */
    private int dataType;

    public JobData(Object data, int dataType) {
        this.data = data;
        this.dataType = dataType;
    }

    public Object getData() {
        return data;
    }

    public int getDataType() {
        return dataType;
    }
}
