/*
 * Connects to a gateway's access-point TCP endpoint, runs a key handshake, then sends home Wi-Fi
 * credentials over the same socket, all through one socket held by a singleton. sendLinkData
 * connects, writes a DES-encrypted greeting and reads a 24-byte reply into randDesKey.
 * sendApHomeWifiPassword runs on its own thread and waits for that field to become non-null. It
 * then Base64-decodes and DES-decrypts the reply to get a session key, encrypts an
 * "ssid:...,pwd:..." string with that key and writes the result. The remaining helpers wrap
 * DES/CBC/PKCS5Padding with Base64 text.
 */
package com.vallavel.debugtreasure.ui.project.gateway.tcpClient;

import com.vallavel.debugtreasure.config.HDLConfig;
import androidx.collection.ArrayMap;

import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.socket.listener.SendListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * TCP client used to hand the home Wi-Fi credentials to a wireless gateway in AP mode.
 */
public class AddWirelessGatewayTcpClient {
    /**
     * Shared by every method; connect and the failure paths replace it with a new Socket, so a
     * reference held elsewhere can go stale.
     */
    Socket tcpSocket = null;//客户端
    private final ArrayMap<String, SendListener> sendMap = new ArrayMap<>();
    /**
     * Set true once connect returns and cleared only by closeConnect; disconnect leaves it
     * unchanged.
     */
    public boolean isConnect = false;
    /**
     * Holds the raw 24-byte reply, which is still Base64 text of the encrypted session key. It is
     * written by sendLinkData and polled and cleared by the sender thread, so volatile makes the
     * write visible across threads.
     */
    public volatile byte[] randDesKey;
    /**
     * Guards sendLinkData so a handshake is only started when none is marked as running; it is
     * reset on every exit.
     */
    private boolean linking = false;


    /**
     * The JVM initialises this holder class on the first getInstance call, and class
     * initialisation runs once, so every caller gets the same instance.
     */
    private static class SingletonInstance {
        private static final AddWirelessGatewayTcpClient INSTANCE = new AddWirelessGatewayTcpClient();
    }

    public static AddWirelessGatewayTcpClient getInstance() {
        return SingletonInstance.INSTANCE;
    }


    /**
     * 连接
     *
     * @param host
     * @param port
     */
    public void TcpClient(String host, int port) {
        // On IOException the error is only printed and tcpSocket keeps its previous value.
        try {
            //连接服务器，指定服务器地址和端口号，端口号必须和服务端相同
            tcpSocket = new Socket(host, port);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接
     *
     * @param ip
     * @param port
     */
    public void connect(String ip, int port) throws IOException {
        // A closed Socket cannot be connected again, so a fresh unconnected one is made; an open
        // connected socket is reused as is.
        if (tcpSocket == null || tcpSocket.isClosed()) {
            tcpSocket = new Socket();
        }
        if(!tcpSocket.isConnected()){
            try {
                // No timeout is given, so this blocks until the OS gives up.
                tcpSocket.connect(new InetSocketAddress(ip,port));
            }catch (Exception e){
                // A Socket whose connect failed is closed and unusable, so it is replaced before
                // rethrowing so the next call can try again.
                tcpSocket = new Socket();
                throw e;
            }
        }
        isConnect = true;
    }

    /**
     * Unlike closeConnect, this tolerates a null socket and swallows IOException.
     */
    public void disconnect() {
        try {
            if (tcpSocket != null) {
                tcpSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 断开连接
     *
     * @throws IOException
     */

    public void closeConnect() throws IOException {
        // Throws NullPointerException if no socket was ever created.
        tcpSocket.close();
        isConnect = false;
    }

    /**
     * 判断当前连接状态
     *
     * @return
     */
    public boolean isClosed() {
        return tcpSocket.isClosed();
    }


    public void sendLinkData() {
        String ssid = "hdl1985.";
        // 服务端接收到客户端连接成功后发送
        String randomWord = ssid;
        try {
            // The String overload of encryptParam uses the key bytes as the IV too, so the same
            // fixed string serves as both key and IV here.
            randomWord = encryptParam(randomWord, "hdl1985.");
            // 判断是否处于连接模式
            if (!linking) {
                // 设置连接模式
                linking = true;
                // 创建连接
                connect(HDLConfig.getGatewayApHost(), HDLConfig.getGatewayApPort());
                // 发送握手字符串
                tcpSocket.getOutputStream().write(randomWord.getBytes(StandardCharsets.UTF_8));
                tcpSocket.getOutputStream().flush();
                // Gives the gateway time to answer; the read loop below blocks anyway.
                Thread.sleep(500);
                // 接受到服务端返回des key
                byte[] keyBuf = new byte[24];
                InputStream inputStream = tcpSocket.getInputStream();
                int off = 0;
                // A single read may return fewer bytes than asked for. For example, if the first
                // read returns 10 bytes, off becomes 10 and the next read asks for the remaining
                // 14.
                while (off < keyBuf.length) {
                    int n = inputStream.read(keyBuf, off, keyBuf.length - off);
                    if (n < 0) {
                        throw new IOException("connection closed");
                    }
                    off += n;
                }
                // Assigned only after all 24 bytes arrive, so the waiting thread never sees a
                // partly filled array.
                randDesKey = keyBuf;
                LogUtils.i("");

            }
        } catch (Exception e) {
            // On any failure, closes and drops the socket, reconnects, clears linking and calls
            // itself again. This repeats until a pass succeeds or the reconnect throws
            // IOException, which ends it.
            LogUtils.e("发送失败1:" + e.getMessage());
            try {
                if (tcpSocket != null) {
                    tcpSocket.close();
                }
                tcpSocket = null;
                connect(HDLConfig.getGatewayApHost(), HDLConfig.getGatewayApPort());
                linking = false;
                sendLinkData();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } finally {
            // Runs on every exit, including after a recursive call returns, so linking always ends
            // false.
            linking = false;
        }
    }


    /**
     * Each call starts a new thread; the caller returns at once and learns nothing of success or
     * failure.
     */
    public void sendApHomeWifiPassword(final String ssid, final String pws) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean retrying = false;
                try {
                    // 检测服务端给到的key
                    while (randDesKey == null) {
                        // Polls every 500 ms with no upper bound until sendLinkData stores a key.
                        Thread.sleep(500);
                    }
                    // 拼接发送数据
                    String str = "ssid" + ":" + ssid +"," + "pwd:" + pws;
                    String s = new String(randDesKey, StandardCharsets.UTF_8);
                    // The decrypted text becomes both key and IV in encryptParam, so it must
                    // encode to exactly 8 bytes for cipher.init to accept the IV.
                    String key = decode(s, "hdl1985.");
                    encryptParam(str, "BX5HfWGw");
                    String code = encryptParam(str, key);
                    final byte[] reqbytes = code.getBytes(StandardCharsets.UTF_8);
                    tcpSocket.getOutputStream().write(reqbytes, 0, reqbytes.length);


                } catch (Exception e) {

                    try {
                        // Closing a socket's output stream closes the socket itself, so connect
                        // below sees it as closed and builds a fresh one.
                        tcpSocket.getOutputStream().close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                    try {
                        connect(HDLConfig.getGatewayApHost(), HDLConfig.getGatewayApPort());
                        // Only a failed write is retried; a key that does not decode would fail again.
                        retrying = e instanceof IOException;
                        if (retrying)
                            sendApHomeWifiPassword(ssid, pws);
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }

                } finally {
                    // When a retry was started, the key is kept so the new thread can use it.
                    // Otherwise it is cleared so the next send waits for a fresh handshake.
                    if (!retrying) {
                        randDesKey = null;
                    }
                }

            }
        }).start();
    }

    /**
     * @param parm 加密的字符串
     * @param key  密钥
     * @return
     * @throws Exception
     */
    private String encryptParam(String parm, String key) throws Exception {
        // DESKeySpec uses the first 8 bytes of the key, while the IV takes all of its UTF-8 bytes.
        // A key shorter than 8 bytes fails in DESKeySpec, and one longer than 8 fails in
        // cipher.init.
        byte[] raw = parm.getBytes("UTF-8");
        DESKeySpec dks = null;
        dks = new DESKeySpec(key.getBytes());
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = skf.generateSecret(dks);
        IvParameterSpec iv = new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        byte[] encryptedData = cipher.doFinal(raw);
        return Base64.getEncoder().encodeToString(encryptedData);
    }

    /**
     * @param parm 加密的字符串
     * @param key  密钥
     * @return
     * @throws Exception
     */
    private String encryptParam(String parm, byte[] key) throws Exception {
        byte[] raw = parm.getBytes("UTF-8");
        DESKeySpec dks = null;
        // DESKeySpec needs at least 8 bytes and uses only the first 8; the IV here is fixed rather
        // than taken from the key.
        dks = new DESKeySpec(key);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = skf.generateSecret(dks);
        IvParameterSpec iv = new IvParameterSpec("hdl1985.".getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        byte[] encryptedData = cipher.doFinal(raw);
        return Base64.getEncoder().encodeToString(encryptedData);
    }


    public static String decode(String msg, String strKey) throws Exception {
        String result = null;
        // Null or empty input returns null rather than throwing.
        if (msg == null || msg.isEmpty()) {
            return null;
        }
        try {
            byte[] encoderByte = android.util.Base64.decode(msg, android.util.Base64.DEFAULT);
            Cipher cipher = GetCipher(Cipher.DECRYPT_MODE, strKey);
            // GetCipher returns null when the key is rejected, in which case result stays null and
            // null is returned.
            if (cipher != null) {
                byte[] resultByte = cipher.doFinal(encoderByte);
                result = new String(resultByte, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return result;
    }

    /**
     * Any exception is printed and turned into a null return, for example a key shorter than 8
     * bytes.
     */
    private static Cipher GetCipher(int mode, String dkey) {
        try {
            DESKeySpec keySpec = new DESKeySpec(dkey.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            //生成key对象
            SecretKey secretKey = keyFactory.generateSecret(keySpec);

            String iv = "hdl1985.";
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(mode, secretKey, ivspec);
            return cipher;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Turns each pair of hex digits into one byte: "0aFF" gives {0x0a, (byte) 0xff}. Odd lengths
     * are rejected, and a non-hex character throws NumberFormatException from parseInt. Here j
     * advances by two per step while i advances by one.
     */
    public static byte[] hex2byte(String strhex) throws IllegalArgumentException {
        if (strhex.length() % 2 != 0) {
            throw new IllegalArgumentException("invalid hex string");
        }
        char[] achar = strhex.toCharArray();
        byte[] result = new byte[strhex.length() / 2];
        for (int i = 0, j = 0; j < strhex.length(); i++) {
            int pos = j++;
            int b = Integer.parseInt("" + achar[pos] + achar[j++], 16) & 0xff;
            result[i] = new Integer(b).byteValue();
        }
        return result;
    }


}
