package com.gs.ic7.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {



    /**
     * 获取二维码图片
     * @param text  二维码值
     * @param outputWidth 图片宽度px
     * @param outputHeight 图片高度px
     * @return 二维码图片
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String text, int outputWidth, int outputHeight){
        // Defaults: UTF-8 text, error correction level "H", margin "0", black cells on a white
        // background.
        return createQRCodeBitmap(text,outputWidth,outputHeight,"UTF-8","H","0", Color.BLACK,Color.WHITE);
    }

    /**
     * 获取二维码图片
     * @param text  二维码值
     * @param outputWidth 图片宽度px
     * @param outputHeight 图片高度px
     * @param character_set 编码方式
     * @param error_correction 容错率 L：7% M：15% Q：25% H：35%
     * @param margin 空白边距 可修改
     * @param colorBlack 黑色色块颜色
     * @param colorWhite 白色色块颜色
     * @return 二维码图片
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String text, int outputWidth, int outputHeight, @Nullable String character_set, @Nullable String error_correction, @Nullable String margin, @ColorInt int colorBlack, @ColorInt int colorWhite){
        // Null or empty text returns null instead of throwing.
        if(TextUtils.isEmpty(text)){
            return null;
        }

        // Zero or negative sizes are rejected here.
        if(outputWidth <= 0  || outputHeight <= 0){
            return null;
        }

        try{
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // A null or empty hint string is left out of the hints rather than passed on as an
            // empty value.
            if(!TextUtils.isEmpty(character_set)){
                hints.put(EncodeHintType.CHARACTER_SET,character_set);
            }
            // 容错率 L：7% M：15% Q：25% H：35%
            if(!TextUtils.isEmpty(error_correction)){
                hints.put(EncodeHintType.ERROR_CORRECTION,error_correction);
            }
            // 空白边距 可修改
            if(!TextUtils.isEmpty(margin)){
                hints.put(EncodeHintType.MARGIN,margin);
            }

            // 生成QR图
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, outputWidth, outputHeight,
                    hints);

            // One int per pixel in row-major order: pixel (x, y) is at y * outputWidth + x, so
            // with width 200 the pixel (5, 2) is at 405.
            int[] pixels = new int[outputWidth * outputHeight];

            for (int y = 0; y < outputHeight; y++) {
                for (int x = 0; x < outputWidth; x++) {
                    // Set cells are drawn with colorBlack and all other cells with colorWhite.
                    if (matrix.get(x, y)) {
                        pixels[y * outputWidth + x] = colorBlack;
                    } else {
                        pixels[y * outputWidth + x] = colorWhite;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(outputWidth, outputHeight,Bitmap.Config.ARGB_8888);
            // The stride equals outputWidth because the rows are stored back to back with no
            // padding.
            bitmap.setPixels(pixels, 0, outputWidth, 0, 0, outputWidth, outputHeight);
            return bitmap;

        }catch (WriterException exception){
            // Only w is caught. It is logged and the method falls through to return null.
            exception.printStackTrace();
        }

        return null;
    }

}
