/*
 * Implements one-shot request and reply exchanges with a light controller over a short-lived
 * connection. Each static method connects to the host, sends a command, parses the byte reply into
 * a model object and wraps either that object or an error string in a CommandResult. The status
 * getters share one state query and differ only in how they read the reply's fields, while timers
 * and clock use their own queries. Every method closes its connection in finally, and any
 * exception, including a read past the end of a short reply, becomes the result's error message.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import android.graphics.Color;

import com.Welrerio.LEDWifiMagicColor.Model.BrightnessState;
import com.Welrerio.LEDWifiMagicColor.Model.ColorTempState;
import com.Welrerio.LEDWifiMagicColor.Model.DeviceInfo;
import com.Welrerio.LEDWifiMagicColor.Model.LightState;
import com.Welrerio.LEDWifiMagicColor.Model.TimerDetailItem;
import com.Welrerio.LEDWifiMagicColor.Model.TimerSchedule;
import com.Welrerio.LEDWifiMagicColor.mode.ColorOrder;

import java.util.ArrayList;
import java.util.Calendar;

public final class DeviceCommands {
   /**
    * Reads on/off, mode, running flag, speed and RGB colour from the status reply into a
    * LightState.
    */
   public static CommandResult getState(String host) {
      CommandResult result = new CommandResult();
      DeviceConnection connection = new DeviceConnection(host);

      try {
         if (!connection.connect()) {
            result.setError("Connection failed!");
            return result;
         }

         byte[] response = connection.request(CommandBuilder.stateQuery(), 3000);
         LightState state = null;
         // the status reply ends with 0x99 at index 10 or 12, depending on the firmware
         if (response[0] == 102 && response[10] == -103) {
            state = new LightState();
            // Byte 2 equal to 35 means on and any other value means off; byte 4 equal to 33 sets
            // running in the same way.
            if (response[2] == 35) {
               state.setOn(true);
            } else {
               state.setOn(false);
            }

            // Mode is the unsigned byte minus 37, so raw 37 gives mode 0 and raw 38 gives mode 1.
            state.setMode((response[3] & 255) - 37);
            if (response[4] == 33) {
               state.setRunning(true);
            } else {
               state.setRunning(false);
            }

            // Speed is inverted, so raw 1 becomes 31 and raw 31 becomes 1.
            state.setSpeed(32 - (response[5] & 255));
            state.setColor(Color.rgb(response[6] & 255, response[7] & 255, response[8] & 255));
            // Only mode 0 keeps the reported RGB; any other mode replaces it with -1.
            if (state.getMode() != 0) {
               state.setColor(-1);
            }
         } else if (response[0] == 102 && response[12] == -103) {
            // Same parsing as above, for the reply layout whose end marker sits at index 12.
            state = new LightState();
            if (response[2] == 35) {
               state.setOn(true);
            } else {
               state.setOn(false);
            }

            state.setMode((response[3] & 255) - 37);
            if (response[4] == 33) {
               state.setRunning(true);
            } else {
               state.setRunning(false);
            }

            state.setSpeed(32 - (response[5] & 255));
            state.setColor(Color.rgb(response[6] & 255, response[7] & 255, response[8] & 255));
            if (state.getMode() != 0) {
               state.setColor(-1);
            }
         }

         // A reply with neither end marker leaves state null.
         if (state == null) {
            result.setError("Response empty");
            return result;
         }

         result.setData(state);
      } catch (Exception e) {
         // A reply shorter than the index being read throws here and is reported as the exception
         // message.
         result.setError(e.getMessage());
         return result;
      } finally {
         // Runs on every path, including the early returns inside try.
         connection.close();
      }

      return result;
   }

   /**
    * Sends a wire-order setting, then re-reads the status and succeeds only if the device reports
    * the same value at index 10.
    */
   public static CommandResult checkWireSort(String host, int wireSort) {
      CommandResult result = new CommandResult();
      DeviceConnection connection = new DeviceConnection(host);

      try {
         if (!connection.connect()) {
            result.setError("Connection failed!");
            return result;
         }

         // The third byte is the complement 255 - wireSort, so a wireSort of 2 is sent as 2
         // followed by 253.
         connection.send(new byte[]{103, (byte)wireSort, (byte)(255 - wireSort), 18, 52, 33, -119});
         // Pauses 200 ms so that the following state query sees the new setting.
         Thread.sleep(200L);
         byte[] response = connection.request(CommandBuilder.stateQuery());
         // Only the reply layout with the end marker at index 12 is accepted here.
         if (response[0] != 102 || response[12] != -103) {
            result.setError("get rgb wire sort empty");
            return result;
         }

         byte currentSort = response[10];
         if (wireSort != currentSort) {
            result.setError("get  rgb wire sort   not equrt:" + wireSort + "!=" + currentSort);
            return result;
         }

         result.setData(true);
      } catch (Exception e) {
         result.setError(e.getMessage());
         return result;
      } finally {
         connection.close();
      }

      return result;
   }

   /**
    * Sends the power command without waiting for a reply, so success means only that send returned
    * without throwing.
    */
   public static CommandResult setPower(String host, Boolean on) {
      CommandResult result = new CommandResult();
      ConnectionSession session = new ConnectionSession(host);

      try {
         // Unlike the other methods, this one goes through a ConnectionSession that wraps a
         // TcpConnection, and it closes the session rather than a DeviceConnection.
         session.connection = new TcpConnection(session, session.host);
         session.connected = session.connection.connect();
         if (!session.connected) {
            result.setError("Connection failed!");
            return result;
         }

         byte[] command = CommandBuilder.powerCommand(on);
         session.connection.send(command);
         result.setData(true);
      } catch (Exception e) {
         result.setError(e.getMessage());
         return result;
      } finally {
         session.close();
      }

      return result;
   }

   /**
    * Like getState, but for the layout with the end marker at index 11; it also reads the white
    * level into a DeviceInfo.
    */
   public static CommandResult getInfo(String host) {
      DeviceInfo info = null;
      CommandResult result = new CommandResult();
      DeviceConnection connection = new DeviceConnection(host);

      try {
         if (!connection.connect()) {
            result.setError("Connection failed!");
            return result;
         }

         byte[] response = connection.request(CommandBuilder.stateQuery(), 3000);
         // The length check guards the reads up to index 11, so a shorter reply gives "Response
         // empty" instead of an exception.
         if (response.length >= 12 && response[0] == 102 && response[11] == -103) {
            info = new DeviceInfo();
            if (response[2] == 35) {
               info.setOn(true);
            } else {
               info.setOn(false);
            }

            info.setMode(response[3] % 255 - 37);
            if (response[4] == 33) {
               info.setRunning(true);
            } else {
               info.setRunning(false);
            }

            info.setSpeed(32 - response[5] % 255);
            info.setColor(Color.rgb(response[6] & 255, response[7] & 255, response[8] & 255));
            // Index 9 is the white level, masked to 0..255.
            info.setWhiteLevel(response[9] & 255);
         }

         if (info == null) {
            result.setError("Response empty");
            return result;
         }

         result.setData(info);
      } catch (Exception e) {
         result.setError(e.getMessage());
         return result;
      } finally {
         connection.close();
      }

      return result;
   }

   /**
    * Reads power, effect mode, running flag, speed and a single level into a BrightnessState.
    */
   public static CommandResult getSettings(String host) {
      CommandResult result = new CommandResult();
      DeviceConnection connection = new DeviceConnection(host);

      try {
         if (!connection.connect()) {
            result.setError("Connection failed!");
            return result;
         }

         byte[] response = connection.request(CommandBuilder.stateQuery(), 3000);
         BrightnessState state = null;
         if (response[0] == 102 && response[10] == -103) {
            state = new BrightnessState();
            if (response[2] == 35) {
               state.setPowerOn(true);
            } else {
               state.setPowerOn(false);
            }

            // The raw byte 58 maps to GRADUAL and 60 to STROBE. Every other value falls through to
            // OTHER.
            if (response[3] == ColorOrder.GRADUAL) {
               state.setMode(ColorOrder.GRADUAL);
            } else if (response[3] == ColorOrder.STROBE) {
               state.setMode(ColorOrder.STROBE);
            } else {
               state.setMode(ColorOrder.OTHER);
            }

            if (response[4] == 33) {
               state.setRunning(true);
            } else {
               state.setRunning(false);
            }

            // Uses the same inverted speed as getState; byte 6 is read as an unsigned level from 0
            // to 255.
            state.setSpeed(32 - (response[5] & 255));
            state.setValue(response[6] & 255);
         }

         if (state == null) {
            result.setError("Response empty");
            return result;
         }

         result.setData(state);
      } catch (Exception e) {
         result.setError(e.getMessage());
         return result;
      } finally {
         connection.close();
      }

      return result;
   }

   /**
    * Reads power, mode, running flag, speed and separate warm and cool white levels into a
    * ColorTempState.
    */
   public static CommandResult getConfig(String host) {
      CommandResult result = new CommandResult();
      DeviceConnection connection = new DeviceConnection(host);

      try {
         if (!connection.connect()) {
            result.setError("Connection failed!");
            return result;
         }

         byte[] response = connection.request(CommandBuilder.stateQuery(), 3000);
         ColorTempState state = null;
         if (response[0] == 102 && response[10] == -103) {
            state = new ColorTempState();
            if (response[2] == 35) {
               state.setPowerOn(true);
            } else {
               state.setPowerOn(false);
            }

            // Raw mode bytes 58, 74, 60 and 76 map to modes 0 to 3 in that order; any other value
            // gives -1.
            if (response[3] == 58) {
               state.setMode(0);
            } else if (response[3] == 74) {
               state.setMode(1);
            } else if (response[3] == 60) {
               state.setMode(2);
            } else if (response[3] == 76) {
               state.setMode(3);
            } else {
               state.setMode(-1);
            }

            if (response[4] == 33) {
               state.setRunning(true);
            } else {
               state.setRunning(false);
            }

            state.setSpeed(32 - (response[5] & 255));
            state.setWarmWhite(response[6] & 255);
            state.setCoolWhite(response[7] & 255);
         }

         if (state == null) {
            result.setError("Response empty");
            return result;
         }

         result.setData(state);
      } catch (Exception e) {
         result.setError(e.getMessage());
         return result;
      } finally {
         connection.close();
      }

      return result;
   }

   /**
    * Reads the device's six timer slots, keeps the valid ones and pairs them with the device clock
    * in a TimerSchedule, using two requests on one connection.
    */
   public static CommandResult getTimers(String host) {
      CommandResult result = new CommandResult();
      DeviceConnection connection = new DeviceConnection(host);

      try {
         if (!connection.connect()) {
            result.setError("Connection failed!");
            return result;
         }

         // The timer query passes a 5000 timeout, longer than the 3000 used by the status queries.
         byte[] response = connection.request(new byte[]{36, 42, 43, 66}, 5000);
         ArrayList<TimerDetailItem> timers = new ArrayList<>();
         // The reply must start with 37 and hold 82 at index 86; the six entries fill indices 1 to
         // 84.
         if (response[0] == 37 && response[86] == 82) {
            int offset = 1;

            // six timer entries of 14 bytes each
            for (int index = 0; index < 6; ++index) {
               TimerDetailItem item = new TimerDetailItem();
               // A first byte of -16 marks the slot active; the entry's last byte uses the same
               // value for turnOn.
               item.active = response[offset] == -16;
               item.year = response[offset + 1] & 255;
               item.month = response[offset + 2] & 255;
               item.day = response[offset + 3] & 255;
               item.hour = response[offset + 4] & 255;
               item.minute = response[offset + 5] & 255;
               item.second = response[offset + 6] & 255;
               // From here on the fields stay signed bytes, so values above 127 read as negative.
               item.repeatDays = response[offset + 7];
               item.mode = response[offset + 8];
               item.red = response[offset + 9];
               item.green = response[offset + 10];
               item.blue = response[offset + 11];
               item.whiteLevel = response[offset + 12];
               item.turnOn = response[offset + 13] == -16;
               // Entry k starts at 1 + 14k, so the third entry (k = 2) starts at 29 and the sixth
               // at 71.
               offset += 14;
               timers.add(item);
            }
         } else {
            timers = null;
         }

         if (timers == null) {
            result.setError("Response empty");
            return result;
         }

         // Slots that fail isValid are dropped, so the list can hold anywhere from zero to six
         // timers.
         ArrayList<TimerDetailItem> validTimers = new ArrayList<>();
         for (TimerDetailItem item : timers) {
            if (item.isValid()) {
               validTimers.add(item);
            }
         }

         // A second request on the same open connection fetches the device clock, and a null parse
         // fails the whole call.
         Calendar deviceTime = CommandBuilder.parseClock(connection.request(CommandBuilder.clockQuery(), 3000));
         if (deviceTime == null) {
            result.setError("Response empty");
            return result;
         }

         TimerSchedule schedule = new TimerSchedule();
         schedule.timers = validTimers;
         schedule.deviceTime = deviceTime;
         result.setData(schedule);
         // Returns from inside try; finally still closes the connection.
         return result;
      } catch (Exception e) {
         result.setError(e.getMessage());
         return result;
      } finally {
         connection.close();
      }
   }

   /**
    * Fetches and parses only the device clock.
    */
   public static CommandResult getClock(String host) {
      CommandResult result = new CommandResult();
      DeviceConnection connection = new DeviceConnection(host);

      try {
         if (!connection.connect()) {
            result.setError("Connection failed!");
            return result;
         }

         Calendar deviceTime = CommandBuilder.parseClock(connection.request(CommandBuilder.clockQuery(), 3000));
         if (deviceTime == null) {
            result.setError("Response empty");
            return result;
         }

         result.setData(deviceTime);
      } catch (Exception e) {
         result.setError(e.getMessage());
         return result;
      } finally {
         connection.close();
      }

      return result;
   }
}
