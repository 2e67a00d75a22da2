/*
 * Serializable wrapper around an R1 list of Stock_Obj records plus an int count. The count
 * defaults to 0 and is set independently of R1, so it need not equal R1.size().
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;
import java.util.List;

public class Stock_ObjArrayResult implements Serializable {
    private static final long serialVersionUID = -7052502719091193110L;
    private int count;
    private List<Stock_Obj> R1;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Stock_Obj> getR1() {
        return R1;
    }

    public void setR1(List<Stock_Obj> items) {
        R1 = items;
    }
}
