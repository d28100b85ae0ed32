/*
 * Static helpers for the main module: the device's language code, scaling of view bounds by a
 * height ratio and a width ratio, parsing text into a Uri, and turning a picture a quarter while
 * fitting it into a box. They keep no state, and the scaling helpers change the views in place.
 */
package com.Nordevio.SelfieAmistad;

import anywheresoftware.b4a.BA;

/**
 * Static code module with the helpers of the main module: the device's language, the scaling of the
 * views from the design size, a Uri from text, and the resize and rotation of a picture.
 */
public class functions {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _getdefaultlanguage(BA _ba) throws Exception{
// Language code of the default locale, such as "es" or "en".
return java.util.Locale.getDefault().getLanguage();
}
/**
 * Multiplies the view's left and width by _widthratio, and its top and height by _heightratio.
 */
public static String  _escalar(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,double _heightratio,double _widthratio) throws Exception{
// The cast truncates, so fractions are dropped: a left of 100 with ratio 1.25 gives 125, and a
// left of 101 gives 126 rather than 126.25.
_v.setLeft((int) (_v.getLeft()*_widthratio));
_v.setTop((int) (_v.getTop()*_heightratio));
_v.setWidth((int) (_v.getWidth()*_widthratio));
_v.setHeight((int) (_v.getHeight()*_heightratio));
return "";
}
/**
 * Scales each direct child of the panel. Children of children are left to their own call.
 */
public static String  _escalar_all_views(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _p,double _heightratio,double _widthratio) throws Exception{
int _i = 0;
// Runs from 0 to getNumberOfViews()-1; with no views the loop makes no pass.
for (_i = 0; _i <= _p.getNumberOfViews()-1; _i++) {
_escalar(_ba,_p.GetView(_i),_heightratio,_widthratio);
}
return "";
}
public static Object  _createuri(BA _ba,String _s) throws Exception{
return android.net.Uri.parse(_s);
}
/**
 * Turns the bitmap a quarter clockwise and scales it to fit within _maxwidth x _maxheight, keeping
 * its proportions.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _resizerotatebitmap(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,int _maxwidth,int _maxheight) throws Exception{
android.graphics.Matrix _m = new android.graphics.Matrix();
// Height is measured against _maxwidth and width against _maxheight because the quarter turn swaps
// them: 1280x960 into 480x480 gives min(0.5, 0.375) = 0.375, which yields 360x480.
double _scale = Math.min(_maxwidth/(double)_b.getHeight(),_maxheight/(double)_b.getWidth());
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _result = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_m.postRotate(90);
// The scale comes after the rotation in the matrix; both axes use the same factor, so the order
// doesn't change the final size.
_m.postScale((float) _scale,(float) _scale);
// With filter true the scaled pixels are smoothed; the source bitmap is left unchanged.
_result.Initialize3(android.graphics.Bitmap.createBitmap(_b.getObject(),0,0,_b.getWidth(),_b.getHeight(),_m,true));
return _result;
}
}
