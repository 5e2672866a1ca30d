// Stand-in for the GPUImage library's rotation constants.
package jp.co.cyberagent.android.gpuimage;

public enum Rotation {
	NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
