/*
 * Reassembles framed messages from socket packets that may split or merge frames. Incoming bytes
 * collect in one 200 KB buffer whose data starts at index 0 and ends at position, and each helper
 * that consumes bytes shifts the remainder to the front. Binary frames start with 'hex', carry
 * their length in an 11-byte header and are posted on the event bus by command. Text frames have a
 * CRLF-separated header holding Topic and Length, followed by a body, and are queued as
 * LinkPackets. Decoding stops when a frame is incomplete and resumes on the next packet.
 */
package com.vallavel.sdk.link.core.protocol;

import com.vallavel.sdk.link.common.event.EventDispatcher;
import com.vallavel.sdk.link.common.utils.ByteUtils;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.core.bean.LinkPacket;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.utils.ByteBufferUtils;
import com.vallavel.sdk.link.core.utils.QueueUtils;
import com.vallavel.sdk.link.socket.bean.Packet;
import com.vallavel.sdk.link.socket.codec.ByteToMessageDecoder;

import java.nio.ByteBuffer;

public class LinkMessageDecoder extends ByteToMessageDecoder<LinkResponse> {

  private final ByteBuffer byteBuffer;
  /**
   * This marker is searched for to find the start of a text frame after stray bytes.
   */
  private final byte[] head = "Topic:".getBytes();// 协议头


  private volatile static LinkMessageDecoder instance;

  public static LinkMessageDecoder getInstance() {
    synchronized (LinkMessageDecoder.class) {
      if (instance == null) {
        synchronized (LinkMessageDecoder.class) {
          if (instance == null) {
            instance = new LinkMessageDecoder();
          }

        }
      }
    }
    return instance;
  }

    public LinkMessageDecoder() {
      this.byteBuffer = ByteBuffer.allocate(1024 * 200);
    }

    /** 获取消息长度 */
    int getLenght(String[] lines) {
      try {
        for (String line : lines) {
          if (line.trim().startsWith("Length:")) {
            // For example, 'Length: 42' gives 42. A missing line or a non-numeric value gives -1,
            // which the decoder treats as a malformed header.
            return Integer.parseInt(line.trim().replace("Length:", "").trim());
          }
        }
      } catch (Exception e) {
        LogUtils.e("异常数据：" + lines[0] + "\r\n" + lines[1]);
        return -1;
      }
      return -1;
    }

    /** 获取topic */
    private String getTopic(String[] lines) {
      for (String lin:lines){
        if (lin.trim().startsWith("Topic:")){
          // Only the prefix is removed from the trimmed line, so 'Topic: /a' keeps its leading
          // space as ' /a'.
          return lin.trim().replace("Topic:", "");
        }
      }
      return null;
    }

    /** 获取数据开始的位置 */
    int getBodyIndex() {
      for (int i = 0; i < byteBuffer.position(); i++) {
        // Finds the first CR LF CR LF. For bytes 'A\r\n\r\nB' the match ends at i=4 and the body
        // starts at 5; the result is -1 until the blank line has arrived.
        if (3 <= i && byteBuffer.get(i - 3) == 0x0D && byteBuffer.get(i - 2) == 0x0A
            && byteBuffer.get(i - 1) == 0x0D && byteBuffer.get(i) == 0x0A) {
          return i + 1;
        }
      }
      return -1;
    }

    /**
     * 获取头部信息
     */
    String getHeader(){
      int bodyIndex = getBodyIndex(); //获取数据开始的位置
      if (bodyIndex < 0) {
        return null;
      }
      byte[] bs = ByteBufferUtils.copyBytes(byteBuffer, bodyIndex);
      String headerstr = new String(bs);
      return headerstr;
    }

    /**
     * 获取body数据
     * @param bodyIndex 开始位置
     * @param length 数据长度
     * @return body数据, 数据不完整时返回null
     */
    byte[] getBody(int bodyIndex,int length){
      // The cast to long keeps bodyIndex + length from overflowing int. With bodyIndex 40 and
      // length 100, a buffer holding 120 bytes returns null and one holding 140 returns the body.
      if(bodyIndex<0 || length<0 || byteBuffer.position() < (long) bodyIndex + length ){
        return null;
      }
      byte[] data = new byte[length];
      for (int i = 0; i < data.length; i++) {
        data[i] = byteBuffer.get(bodyIndex + i);
      }
      return data;
    }

    byte[] geBody() {
      if (byteBuffer.position() < 11) {
        return null;
      }
      // 第7~10字节为大端长度, 加上11字节的头
      long total = 0xffL & byteBuffer.get(7);
      total = total * 256 * 256 * 256 + 11;
      total += (0xffL & byteBuffer.get(8)) * 256 * 256;
      total += (0xffL & byteBuffer.get(9)) * 256;
      total += 0xffL & byteBuffer.get(10);
      if (total > byteBuffer.position()) {
        return null;
      }
      int lenghth = (int) total;

      byte[] data = new byte[lenghth];
      for (int i = 0; i < lenghth; i++) {
        data[i] = byteBuffer.get(i);
      }

      int end = byteBuffer.position();
      // Each read index stays ahead of the write position, so the unconsumed tail moves to the
      // front before anything it needs is overwritten.
      byteBuffer.clear();
      for (int i = lenghth; i < end; i++) {
        byteBuffer.put(byteBuffer.get(i));
      }
      return data;
    }
    /**
     * 去除多余的数据
     * 排除topic到topic之间的数据
     */
    void removeInVoidBytes(){
      boolean isOk = false;
      int start;
      for (start = 0; start < byteBuffer.position() - head.length; start++) {
        boolean is = true;
        for (int i = 0; i < head.length; i++) {
          if (head[i] != byteBuffer.get(start + i)) {
            is = false;
            break;
          }
        }

        if (is) {
          isOk = true;
          break;
        }
      }
      // Bytes before the first 'Topic:' are dropped. If no marker is found nothing is dropped, and
      // a match at index 0 leaves nothing to drop.
      if (start > 0 && isOk ) {
        int end = byteBuffer.position();
        byteBuffer.clear();
        for (int i = start; i < end; i++) {
          byteBuffer.put(byteBuffer.get(i));
        }
      }
    }
    /***
     * 移除缓冲区里的数据
     * @param index
     */
    void remove(int index){
      // Drops the first index bytes and shifts the rest to the front.
      int end = byteBuffer.position();
      byteBuffer.clear();
      for (int i = index; i < end; i++) {
        byteBuffer.put(byteBuffer.get(i));
      }
    }
    void fileManger(int cmd, byte[] data) {
      // Binary frames go on the bus under '65531_' plus the decimal command, so 0x0102 becomes
      // '65531_258'.
      String topic = "65531_" + cmd;
      LinkResponse response = new LinkResponse();
      response.setTopic(topic);
      response.setByteData(data);
      EventDispatcher.getInstance().post(response.getTopic(), response);
    }

    int bytes2int(byte[] res) {
      int targets = 0;
      // Reads big-endian: {0x01, 0x02} gives 258, and any length other than 2 or 4 gives 0.
      if (res.length == 2) {
        targets = (res[0] & 0xff) << 8 | (res[1] & 0xff);
      } else if (res.length == 4) {
        targets = (res[1] & 0xff) << 16 | (res[2] & 0xff) << 8 | (res[3] & 0xff) | (res[0] & 0xff) << 24;
      }
      return targets;
    }

    public String byte2hex(byte[] buffer) {
      // Produces lowercase two-digit hex for each byte, each followed by a space: {0x0A, 0xFF}
      // gives '0a ff '.
      String h = "";
      for (int i = 0; i < buffer.length; i++) {
        String temp = Integer.toHexString(buffer[i] & 0xFF);
        if (temp.length() == 1) {
          temp = "0" + temp;
        }
        h = h + temp + " ";
      }
      return h;
    }

    /**
     * Synchronized because the buffer is shared by every caller of this instance. It always
     * returns null, since results leave through the event bus or the packet queue.
     */
    @Override
    protected synchronized LinkResponse decoder(Packet message) {
      if (message == null) {
        return null;
      }
      try {
        byteBuffer.put(message.getBytes());
      } catch (Exception e) {
        LogUtils.e("接收到数据异常:\r\n" + e.getMessage());
        // A packet that does not fit raises an overflow, and the whole buffer is discarded,
        // partial frames included.
        byteBuffer.clear();
      }
      try {
        while (true) {
          //处理文件上传的消息
          if (byteBuffer.position() > 2) {
            byte[] dataFliter = new byte[]{byteBuffer.get(0), byteBuffer.get(1), byteBuffer.get(2)};
            String strFliter = new String(dataFliter);
            // Binary file-transfer frames begin with the ASCII bytes 'hex', and their two-byte
            // command is read from offset 5.
            if (strFliter.equals("hex")) {
              byte[] temp = ByteBufferUtils.copyBytes(byteBuffer, 5, 2);
              int cmd = bytes2int(temp);
              //响应body信息
              byte[] bodyData = geBody();
              if (bodyData == null) {
                break;
              }
              // Commands 0x0102, 0x0104 and 0x0105 lose their 11-byte header when a payload
              // follows. Other commands, and frames that are header-only, are posted whole.
              if (cmd != 0x0102 && cmd != 0x0104 && cmd != 0x0105) {
                fileManger(cmd, bodyData);
              } else {
                if (bodyData.length > 11) {
                  //获取请求信息
                  byte[] requestData = ByteUtils.copyBytes(bodyData, 11, bodyData.length - 11);
                  fileManger(cmd, requestData);
                } else {
                  fileManger(cmd, bodyData);
                }
              }
              // This lets several frames from one packet be handled in a single call.
              continue;

            }
          }
            //处理带Topic头的数据协议
            removeInVoidBytes();	// 去除topic到topic之间的无效数据
            String headerstr = getHeader();
            if (headerstr == null) {
              // No complete header has arrived yet, so decoding waits for more input.
              break;
            }
            String[] lines = headerstr.split("\r\n");
            String topic = getTopic(lines);
            int length = getLenght(lines);
            // A header that lacks a Topic or a positive Length is removed and skipped.
            if(topic == null || length<=0 ){
              // Only the header is removed; any body bytes left behind are skipped up to the next
              // 'Topic:' by removeInVoidBytes.
              remove(getBodyIndex());
              continue;
            }
            int bodyIndex = getBodyIndex();
            byte[] bytes = getBody(bodyIndex,length);
            if ( bytes == null) {
              // The body is incomplete, so the header stays buffered and is parsed again when more
              // bytes arrive.
              break;
            }
            remove(bodyIndex  + length);
            if (topic.contains("heartbeat_reply")) {
              if (null != message.getSocket()) {
                // Heartbeat replies are consumed here: they reset the socket read timeout to 10
                // seconds and are not queued.
                message.getSocket().setSoTimeout(10000);
              }
              continue;
            }
            QueueUtils.getInstance().add(new LinkPacket(topic, bytes));

        }
      } catch (Exception e) {
        // Errors are logged, and the buffer keeps whatever it held, to be processed again on the
        // next packet.
        LogUtils.e("处理接收的数据异常:\r\n" + e.getMessage());
      }
      return null;
    }



}
