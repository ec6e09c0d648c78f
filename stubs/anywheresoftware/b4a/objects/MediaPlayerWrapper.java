// Stand-in for the B4A runtime's MediaPlayer (no registry serves it), over android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize() {
        setObject(new MediaPlayer());
    }

    public void Load(String dir, String fileName) throws IOException {
        getObject().reset();
        // The path is always built as a plain file path, so a file in the app's assets can't be
        // loaded here; B4A's Load also reads from File.DirAssets.
        getObject().setDataSource(new java.io.File(dir, fileName).getAbsolutePath());
        getObject().prepare();
    }

    public void setLooping(boolean looping) {
        getObject().setLooping(looping);
    }

    public void SetVolume(float left, float right) {
        getObject().setVolume(left, right);
    }

    public void Play() {
        getObject().start();
    }

    public void Pause() {
        getObject().pause();
    }

    public void Stop() {
        getObject().stop();
    }

    public void Release() {
        getObject().release();
    }

    public void setPosition(int position) {
        getObject().seekTo(position);
    }

    public int getPosition() {
        return getObject().getCurrentPosition();
    }

    public int getDuration() {
        return getObject().getDuration();
    }

    public boolean IsPlaying() {
        return getObject().isPlaying();
    }
}
