package com.talrilio.weather360.app.radar.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This TileProvider download tiles from openweathermap servers.
 */
public class OpenWeatherTileProvider implements TileProvider {

    // openweathermap URL
    private final static String URL_FORMAT =
            "http://tile.openweathermap.org/map/%s/%d/%d/%d.png";

    // type of weather tiles
    private String tileType;

    /**
     * Percentage from 0 to 100, read only in the constructor, so a change affects only providers
     * created afterwards.
     */
    public static int alpha = 75;
    private Paint paint = new Paint();


    public OpenWeatherTileProvider(String tileType, int width, int height) {
        this.tileType = tileType;
        setOpacity(alpha);
    }

    /**
     * Sets the opacity value of tiles which is a number between 0 and 100
     *
     * @param opacity value to set
     */
    public void setOpacity(int opacity) {
        // Scales a 0 to 100 percentage to the 0 to 255 alpha range: 75 gives round(191.25) = 191,
        // and 100 gives 255.
        int newOpacity = (int) Math.round(opacity * 2.55);
        paint.setAlpha(newOpacity);
    }

    /**
     * This method downloads a tile of the given tileType
     *
     * @return The Tile value
     */
    @Override
    public Tile getTile(int x, int y, int zoom) {

        // creating url
        URL url = buildUrl(x, y, zoom);
        Bitmap mutableBitmap, originalBitmap = null;

        ByteArrayOutputStream stream = null;
        InputStream input = null;

        // Network and stream failures are caught here and the method returns null.
        try {
            input = url.openConnection().getInputStream();
            originalBitmap = BitmapFactory.decodeStream(input);
            if (originalBitmap == null)
                return null;
            //apply the opacity value and create mutable bitmap
            mutableBitmap = drawWithPaint(originalBitmap);

            stream = new ByteArrayOutputStream();
            // PNG keeps the alpha applied by drawWithPaint. The quality value of 100 has no effect
            // for PNG.
            mutableBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // convert bitmap into byte array
            byte[] bitmapBytes = stream.toByteArray();

            // Dimensions are fixed at 256, matching the canvas in drawWithPaint.
            return new Tile(256, 256, bitmapBytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // close stream
            try {
                if (stream != null)
                    stream.close();
            } catch (IOException ignored) {

            }
            try {
                if (input != null)
                    input.close();
            } catch (IOException ignored) {

            }
        }
        return null;
    }

    /**
     * Creates a new URL object using given parameters
     *
     * @param x coordinate
     * @param y coordinate
     * @param zoom
     * @return correct URL
     */
    private URL buildUrl(int x, int y, int zoom) {
        // Path order is type, zoom, x, y: zoom 3, x 4, y 2 ends in /3/4/2.png.
        String s = String.format(URL_FORMAT, tileType, zoom, x, y);
        URL url = null;

        try {
            url = new URL(s);
        } catch (MalformedURLException e) {
            // The format is a fixed http URL, so a malformed result is treated as impossible.
            throw new AssertionError(e);
        }
        return url;
    }

    /**
     * Applies paint to given bitmap
     *
     * @param original bitmap
     * @return new painted one
     */
    private Bitmap drawWithPaint(Bitmap original) {
        // create new bitmap in same size of original
        Bitmap mutableBitmap = Bitmap.createBitmap(256, 256, Bitmap
                .Config.ARGB_8888);
        // Canvas needs a mutable bitmap. Drawing through paint applies the configured alpha.
        Canvas canvas = new Canvas(mutableBitmap);
        // draw original bitmap into new bitmap
        canvas.drawBitmap(original, 0, 0, paint);
        return mutableBitmap;
    }
}
