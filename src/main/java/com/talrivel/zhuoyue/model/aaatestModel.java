/*
 * Implements aaatestContract.Model with no members of its own, and holds no state.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.contract.aaatestContract;

public class aaatestModel  implements aaatestContract.Model {
}
