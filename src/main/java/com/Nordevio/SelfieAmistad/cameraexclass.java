/*
 * Wraps one android.hardware.Camera for a B4A module. _initialize finds and opens the camera that
 * faces the requested way, copies its settings into _parameters, adds a SurfaceView to the panel
 * and raises the Ready event; the surface's holder callback attaches the preview once the surface
 * exists. The setters and getters only read or change the _parameters copy, and nothing reaches
 * the device until _commitparameters sends it with setParameters. _startpreview, _takepicture and
 * _focusandtakepicture act on _cam directly, so they need a successful _initialize first. _release
 * stops, releases and clears _cam and removes the surface, so a later _initialize opens a fresh
 * camera.
 */
package com.Nordevio.SelfieAmistad;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import anywheresoftware.b4a.BA;

/**
 * Class module over android.hardware.Camera. _initialize opens the front or the back camera, shows
 * its preview in the panel and raises `<eventName>_Ready(success)` on the target module;
 * _takepicture raises `<eventName>_PictureTaken(jpeg)`. The parameters are changed here and reach the
 * camera with _commitparameters.
 */
public class cameraexclass {
/**
 * Kept from _initialize so that the events raised later from camera callbacks go through the same
 * BA.
 */
private BA ba;
/**
 * Plain width and height pair handed back to the module; _tocamerasize fills it from a
 * Camera.Size.
 */
public static class _camerasize{
public boolean IsInitialized;
public int Width;
public int Height;
/**
 * Marks the value as usable and zeroes the size; callers set Width and Height afterwards.
 */
public void Initialize() {
IsInitialized = true;
Width = 0;
Height = 0;
}
@Override
public String toString() {
return "[IsInitialized=" + IsInitialized + ", Width=" + Width + ", Height=" + Height + "]";
}
}
/**
 * Together with _event this picks where events go: the sub that is called is _event plus "_Ready"
 * or "_PictureTaken", on _target.
 */
public Object _target = null;
public String _event = "";
/**
 * Null until a camera opens and null again after _release; _release checks it to know whether
 * there is anything to free.
 */
public Camera _cam = null;
/**
 * Working copy of the camera settings; changes stay here until _commitparameters.
 */
public Camera.Parameters _parameters = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public android.view.SurfaceView _surface = null;
/**
 * Opens the first camera that faces the way asked for. Ready is false where there is none or it
 * can't be opened. The preview goes to the panel once its surface exists.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel1,boolean _frontcamera,Object _targetmodule,String _eventname) throws Exception{
ba = _ba;
_target = _targetmodule;
_event = _eventname;
_panel = _panel1;
// -1 means no camera faces that way, for example a device that has only a back camera when the
// front one is asked for.
int _id = _findcamera(_frontcamera);
if (_id == -1) {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_target,_event+"_Ready",false);
return "";
}
try {
// Camera.open throws a RuntimeException when the camera is busy or can't be reached; it is caught
// below so the module still gets Ready(false).
_cam = Camera.open(_id);
_parameters = _cam.getParameters();
} catch (RuntimeException e) {
anywheresoftware.b4a.keywords.Common.Log("Cannot open camera " + _id + ": " + e);
_cam = null;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_target,_event+"_Ready",false);
return "";
}
_surface = new android.view.SurfaceView(ba.context);
_surface.getHolder().addCallback(new SurfaceHolder.Callback() {
public void surfaceCreated(SurfaceHolder holder) {
try {
// Checks _cam because _release may have run before the surface appeared.
if (_cam != null)
_cam.setPreviewDisplay(holder);
} catch (java.io.IOException e) {
anywheresoftware.b4a.keywords.Common.Log("Preview display: " + e);
}
}
public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
}
public void surfaceDestroyed(SurfaceHolder holder) {
}
});
// Index 0 puts the preview below the panel's other children; -1, -1 at 0, 0 make it fill the
// panel.
_panel.getObject().addView(_surface,0,new android.widget.AbsoluteLayout.LayoutParams(-1,-1,0,0));
// Ready(true) is raised right after the surface is added, which can be before surfaceCreated has
// attached the preview display.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_target,_event+"_Ready",true);
return "";
}
private int _findcamera(boolean _frontcamera) {
Camera.CameraInfo _info = new Camera.CameraInfo();
int _facing = _frontcamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
// Returns the first index that matches, so with two cameras facing the same way the lower id wins.
for (int _i = 0; _i < Camera.getNumberOfCameras(); _i++) {
Camera.getCameraInfo(_i,_info);
if (_info.facing == _facing)
return _i;
}
return -1;
}
public String  _release() throws Exception{
if (_cam != null) {
// The preview is stopped before release. The surface is removed only when a camera was open, so a
// second call does nothing.
_cam.stopPreview();
_cam.release();
_cam = null;
_panel.getObject().removeView(_surface);
}
return "";
}
public String  _startpreview() throws Exception{
_cam.startPreview();
return "";
}
public String  _takepicture() throws Exception{
// Only the JPEG callback is given, with shutter and raw left null; the bytes arrive later in the
// callback and go straight to the PictureTaken event.
_cam.takePicture(null,null,new Camera.PictureCallback() {
public void onPictureTaken(byte[] data, Camera camera) {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_target,_event+"_PictureTaken",data);
}
});
return "";
}
/**
 * Takes the picture once the camera has focused.
 */
public String  _focusandtakepicture() throws Exception{
// When focus fails, only a log line is written and no PictureTaken event follows.
_cam.autoFocus(new Camera.AutoFocusCallback() {
public void onAutoFocus(boolean success, Camera camera) {
try {
if (success)
_takepicture();
else
anywheresoftware.b4a.keywords.Common.Log("AutoFocus error.");
} catch (Exception e) {
// onAutoFocus can't throw checked exceptions, so the one that _takepicture declares is wrapped.
throw new RuntimeException(e);
}
}
});
return "";
}
public String  _commitparameters() throws Exception{
// Sends every change made through the setters at once.
_cam.setParameters(_parameters);
return "";
}
public String  _setjpegquality(int _quality) throws Exception{
_parameters.setJpegQuality(_quality);
return "";
}
private _camerasize _tocamerasize(Camera.Size _s) {
_camerasize _cs = new _camerasize();
_cs.Initialize();
_cs.Width = _s.width;
_cs.Height = _s.height;
return _cs;
}
public _camerasize  _getpreviewsize() throws Exception{
return _tocamerasize(_parameters.getPreviewSize());
}
public _camerasize  _getpicturesize() throws Exception{
return _tocamerasize(_parameters.getPictureSize());
}
public String  _setpicturesize(int _width,int _height) throws Exception{
_parameters.setPictureSize(_width,_height);
return "";
}
/**
 * One _camerasize per entry, in the order the camera lists them.
 */
public _camerasize[]  _getsupportedpicturessizes() throws Exception{
java.util.List<Camera.Size> _sizes = _parameters.getSupportedPictureSizes();
_camerasize[] _result = new _camerasize[_sizes.size()];
for (int _i = 0; _i < _result.length; _i++)
_result[_i] = _tocamerasize(_sizes.get(_i));
return _result;
}
/**
 * A list of the values, or an uninitialized list where the camera lists none.
 */
private anywheresoftware.b4a.objects.collections.List _tolist(java.util.List<String> _values) {
// The new list holds a copy in a fresh ArrayList, so it doesn't share the parameters' list.
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
if (_values != null)
_l.setObject(new java.util.ArrayList<Object>(_values));
return _l;
}
public String  _getcoloreffect() throws Exception{
return _parameters.getColorEffect();
}
public String  _setcoloreffect(String _effect) throws Exception{
_parameters.setColorEffect(_effect);
return "";
}
public anywheresoftware.b4a.objects.collections.List  _getsupportedcoloreffects() throws Exception{
return _tolist(_parameters.getSupportedColorEffects());
}
public String  _getflashmode() throws Exception{
return _parameters.getFlashMode();
}
public String  _setflashmode(String _mode) throws Exception{
_parameters.setFlashMode(_mode);
return "";
}
public anywheresoftware.b4a.objects.collections.List  _getsupportedflashmodes() throws Exception{
return _tolist(_parameters.getSupportedFlashModes());
}
/**
 * Camera.Parameters fills the three slots as near, optimal and far focus distances.
 */
public float[]  _getfocusdistances() throws Exception{
float[] _f = new float[3];
_parameters.getFocusDistances(_f);
return _f;
}
}
