/*
 * Declares an empty class with no fields or methods.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter;

public class MyPresenter {

}
