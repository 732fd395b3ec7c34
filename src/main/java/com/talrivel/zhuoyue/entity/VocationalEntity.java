/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.talrivel.zhuoyue.entity;

public class VocationalEntity {
}
