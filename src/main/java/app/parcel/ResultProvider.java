/*
 * Single-method contract for anything that can hand back a ResultData.
 */
package app.parcel;

import app.result.ResultData;

public interface ResultProvider {
    ResultData getResult();
}
