/*
 * Keeps a shared template list and a selected template in one process-wide instance, and moves
 * templates between the cloud service, local template files and the current home. GetTemplateList
 * fetches cloud pages of 20 one after another into the shared list, then merges in the templates
 * read from local directories, matching them by template extends id. GetTemplateListLocal instead
 * replaces the list with the local templates. updateTemplateToCloud turns the current home into a
 * TemplateBean, creates a cloud template, saves it locally and uploads its sections in sequence,
 * adding it to the shared list once the last upload succeeds. initTemplateData copies a template's
 * gateways back into the current home.
 */
package com.vallavel.debugtreasure.manager;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomBean;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.TemplateFileUtils;
import com.vallavel.debugtreasure.utils.TemplateZBSettingFileUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.utils.ZigBeeNameUtils;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.template.HDLLinkPMTemplate;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateFunctionBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateGatewayBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateListResponseBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateLogicBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateRoomPackBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSceneBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean;
import com.vallavel.linkpm.sdk.template.callback.ICreateTemplateCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateListCallBack;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.sdk.link.bean.LinkAttributesBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneFunctionBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneFunctionStatusBean;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkLogicBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every caller reaches the same instance through getInstance, so the template list, selected item
 * and MAC list fields are shared by all code that uses this manager.
 */
public class HDLTemplateManager {
    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static volatile HDLTemplateManager instance;

    /**
     * The null check and the creation both run while the class lock is held, so every call takes
     * the lock, and concurrent first calls all receive the same instance.
     */
    public static HDLTemplateManager getInstance() {
        synchronized (HDLTemplateManager.class) {
            if (instance == null) {
                synchronized (HDLTemplateManager.class) {
                    if (instance == null) {
                        instance = new HDLTemplateManager();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Shared template list. GetTemplateList appends cloud pages and local-only templates to it, a
     * fully successful upload appends the new template, and GetTemplateListLocal replaces it with
     * a new list.
     */
    private List<TemplateBean> list = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so anything a caller adds (as the upload chain does)
     * changes the shared state; the null branch hands out a fresh list that is not stored.
     */
    public List<TemplateBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    private TemplateBean item;

    /**
     * When no item has been set, each call builds a new empty TemplateBean that is not kept, so
     * edits to it are lost; setItem has to be called first for changes to persist.
     */
    public TemplateBean getItem() {
        return item == null ? new TemplateBean() : item;
    }

    public void setItem(TemplateBean item) {
        this.item = item;
    }

    private List<String> matchMacList = new ArrayList<>();

    public List<String> getMatchMacList() {
        return matchMacList == null ? new ArrayList<>() : matchMacList;
    }

    /**
     * Keeps the caller's list reference itself; null is accepted, and getMatchMacList then returns
     * a new, unstored empty list on each call.
     */
    public void setMatchMacList(List<String> matchMacList) {
        this.matchMacList = matchMacList;
    }

    /**
     * Empties the shared list in place, so lists already obtained from getList become empty too.
     * GetTemplateList only appends, so skipping this before a new fetch adds every cloud template
     * a second time.
     */
    public void ClearTemplateList() {
        list.clear();
    }

    /**
     * 获取模板列表
     *
     * @param pageNo : 表示页数
     */
    public void GetTemplateList(int pageNo, IDefaultCallBack callBack) {
        // Requests page pageNo with 20 templates per page; the same callback travels with every
        // page request.
        HDLLinkPMTemplate.getInstance().GetTemplateList(pageNo, 20, new ITemplateListCallBack() {
            @Override
            public void onSuccess(TemplateListResponseBean templateListResponseBean) {
                // Every template the cloud returns is flagged inCloud before it is appended, which
                // the merge below relies on.
                for (TemplateBean t : templateListResponseBean.getList()) {
                    t.setInCloud(true);
                }
                list.addAll(templateListResponseBean.getList());
                // Pages are fetched one at a time by recursion. With 3 total pages and a first
                // call for page 1, pages 2 and 3 follow, and only the page-3 response reaches the
                // merge and onSuccess.
                if (templateListResponseBean.getTotalPage() > pageNo) {
                    GetTemplateList(pageNo + 1, callBack);
                } else {
                    // Merge step: each local template is compared by template extends id with the
                    // entries in the list. On a match, the list entry takes the local id and is
                    // flagged inLocal, and the local bean is flagged inCloud. Local templates
                    // still not flagged inCloud are appended as local-only entries.
                    for (TemplateBean l : getTemplateDirs()) {
                        for (TemplateBean i : list) {
                            if (l.getTemplateExtendsId().equals(i.getTemplateExtendsId())) {
                                i.setLocalId(l.getLocalId());
                                l.setInCloud(true);
                                i.setInLocal(true);
                                // Only the first matching list entry takes the local id.
                                break;
                            }
                        }
                        if (!l.isInCloud()) {
                            list.add(l);
                        }
                    }
                    callBack.onSuccess();
                }
            }

            // A failure on any page goes straight to the caller; templates from pages already
            // fetched remain in the list, and the local merge does not run.
            @Override
            public void onFailure(HDLException exception) {
                callBack.onFailure(exception);
            }
        });
    }

    /**
     * 获取模板列表
     */
    public void GetTemplateListLocal() {
        // Replaces the list field with the templates read from local directories, dropping any
        // cloud entries held before; no inCloud or inLocal flags are set here.
        list = getTemplateDirs();
    }

    /**
     * 删除指定模板
     *
     * @param templateId: 表示模板id
     */
    public void DeleteTemplate(String templateId, IDefaultCallBack callBack) {
        // Deletes only the cloud copy and forwards both outcomes unchanged; the local template
        // file is removed separately through deleteTemplateLocalFile.
        HDLLinkPMTemplate.getInstance().DeleteTemplate(templateId, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }

            @Override
            public void onFailure(HDLException exception) {
                callBack.onFailure(exception);
            }
        });
    }

    /**
     * An IOException from the file write reaches the caller; updateTemplateToCloud calls this
     * twice per successful upload.
     */
    public void saveTemplateToLocal(TemplateBean bean) throws IOException {
        TemplateFileUtils.saveTemplateToLocal(bean);
    }


    /**
     * Source of local templates for both the cloud merge and GetTemplateListLocal.
     */
    private List<TemplateBean> getTemplateDirs() {
        return TemplateFileUtils.readTemplateDirs();
    }

    public boolean deleteTemplateLocalFile(String fileName) {
        return TemplateFileUtils.deleteTemplateLocalFile(fileName);
    }

    /**
     * Snapshots the current home into a new TemplateBean, creates the template in the cloud, then
     * uploads its parts in a fixed chain: gateways, devices, functions, rooms, scenes, logic,
     * security, then the zipped ZigBee file. Each step starts only after the one before succeeds,
     * and the first failure stops the chain. The callback gets onFailure when any step fails.
     * callBack may be null.
     */
    public void updateTemplateToCloud(IDefaultCallBack callBack) throws IOException {
        // Every section is built from the current home before CreateTemplate is called, and the
        // callbacks below reuse these same lists, so the uploads send this snapshot.
        TemplateBean saveTemplate = new TemplateBean();
        List<TemplateGatewayBean> gatewayBeans = new ArrayList<>();
        for (GatewayBean v : HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList()) {
            // TextUtils.isEmpty is true for both null and "", so gateways without a home id are
            // left out of the template and of the gateway upload.
            if (TextUtils.isEmpty(v.getHomeId())) {
                continue;
            }
            TemplateGatewayBean item = new TemplateGatewayBean();
            item.setDeviceName(v.getDevice_name());
            item.setMaster(v.getMaster());
            item.setLocalEncrypt(v.getIsLocalEncrypt());
            item.setOid(v.getOid());
            item.setDeviceModel(v.getDevice_model());
            gatewayBeans.add(item);
        }
        saveTemplate.setGatewayList(gatewayBeans);


        List<TemplateDeviceBean> deviceBeans = new ArrayList<>();
        for (ZBDeviceBean k : HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()) {
            String officialName = ZigBeeNameUtils.getInstance().getDeviceOfficialNameWithId(k.getData().getModelIdentifier());
            if (TextUtils.isEmpty(officialName)) {
                officialName = k.getData().getModelIdentifier();
            }
            // The link oid mapped to the device's ZigBee address is stored both as extInfo and as
            // linkOid, and it drives the room lookup below.
            String linkOid = HDLHomeDataManager.getInstance().getCurrentHome().getDeviceMapForAddresses().get(k.getDeviceAddr());
            TemplateDeviceBean item = new TemplateDeviceBean();
            item.setExtInfo(linkOid);
            item.setLinkOid(linkOid);
            // Concatenation with "" turns the version, product code and image type values into
            // strings.
            item.setFirmwareVersion(k.getData().getImgVersion() + "");
            item.setHardwareVersion(k.getData().getHwVersion() + "");
            item.setSerialNumber(k.getData().getProductCode() + "");
            item.setTemplateDeviceIcon("");
            item.setTemplateDeviceOidAddr(k.getDeviceAddr());
            item.setTemplateDeviceOidDesc(k.getData().getMacName());
            item.setTemplateDeviceOidImageId(k.getData().getImgTypeId() + "");
            item.setTemplateDeviceOidManufacturer(k.getData().getManufacturerName());
            item.setTemplateDeviceOidModelId(k.getData().getModelIdentifier());
            item.setTemplateDeviceOidName(k.getData().getMacName());
            // The device's room is that of the first of its functions (those with its link oid)
            // bound to a room, or "" when none is.
            String roomId = "";
            for (LinkFunctionBean f : HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList()) {
                if (roomId.isEmpty() && f.getOid().equals(linkOid)) {
                    roomId = HDLHomeDataManager.getInstance().getCurrentHome().getFunctionbindRoomSetting(f.getSid());
                }
            }
            item.setTemplateRoomId(roomId);
            deviceBeans.add(item);
        }
        saveTemplate.setDeviceList(deviceBeans);


        List<TemplateFunctionBean> functionBeanList = new ArrayList<>();
        for (LinkFunctionBean v : HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList()) {
            TemplateFunctionBean item = new TemplateFunctionBean();
            // Each function carries exactly one uid: the room setting bound to its sid in the
            // current home.
            String controlUid = HDLHomeDataManager.getInstance().getCurrentHome().getFunctionbindRoomSetting(v.getSid());
            item.getUids().add(controlUid);
            item.setSid(v.getSid());
            item.setName(v.getName());
            item.setSpk(v.getSpk());
            item.setOid(v.getOid());
            item.setOmodel(v.getOmodel());
            // Attributes are copied field by field (key, data type, value, max, min), in their
            // original order.
            for (LinkAttributesBean attributesBean : v.getAttributes()) {
                TemplateFunctionBean.TemplateFunctionAttribute k = new TemplateFunctionBean.TemplateFunctionAttribute();
                k.setKey(attributesBean.getKey());
                k.setData_type(attributesBean.getData_type());
                k.setValue(attributesBean.getValue());
                k.setMax(attributesBean.getMax());
                k.setMin(attributesBean.getMin());
                item.getAttributes().add(k);
            }
            functionBeanList.add(item);
        }
        saveTemplate.setFunctionList(functionBeanList);


        List<TemplateRoomPackBean.TemplateRoomInfoBean> roomBeanList = new ArrayList<>();
        // Rooms are copied with name, uid, parent id, type and image, keeping the parent links as
        // plain ids.
        for (RoomBean v : HDLHomeDataManager.getInstance().getCurrentHome().getRoomList()) {
            TemplateRoomPackBean.TemplateRoomInfoBean item = new TemplateRoomPackBean.TemplateRoomInfoBean();
            item.setName(v.getName());
            item.setUid(v.getUid());
            item.setParentId(v.getParentId());
            item.setRoomType(v.getRoomType());
            item.setRoomImage(v.getRoomImage());
            roomBeanList.add(item);
        }
        saveTemplate.setSpatilaInfo(roomBeanList);


        List<TemplateSceneBean> sceneBeans = new ArrayList<>();
        for (LinkSceneBean v : HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList()) {
            TemplateSceneBean item = new TemplateSceneBean();
            item.setName(v.getName());
            item.setDelay(v.getDelay());
            // can_delete is true only when the text reads true in any letter case, for example
            // "TRUE" or "True"; any other text gives false.
            item.setCan_delete(v.getDetailInfo().getCan_delete().toLowerCase().equals("true"));
            item.setImage(v.getDetailInfo().getImage());
            item.setSid(v.getSid());
            // Every scene is given scene type "0", and the scene's uids list is used for both uids
            // and roomIds.
            item.setSceneType("0");
            item.setUids(v.getDetailInfo().getUids());
            item.setRoomIds(v.getDetailInfo().getUids());
            item.setGroup(v.getGroup());

            // Each scene gets exactly one image bean. It is filled from the scene image of the
            // first function, so for a scene with functions A then B, A's image is used. A scene
            // with no functions gets an empty bean.
            TemplateSceneBean.TemplateSceneImageBean imageBean = new TemplateSceneBean.TemplateSceneImageBean();
            if (v.getDetailInfo().getFunctions().size() > 0) {
                imageBean.setImageId(v.getDetailInfo().getFunctions().get(0).getSceneImage().getId());
                imageBean.setLocalUrl(v.getDetailInfo().getFunctions().get(0).getSceneImage().getLocal());
                imageBean.setCloudUrl(v.getDetailInfo().getFunctions().get(0).getSceneImage().getUrl());
            }
            // Clearing first ensures the single image bean is the only entry, whatever the new
            // bean started with.
            item.getImageBeans().clear();
            item.getImageBeans().add(imageBean);


            // Each scene function keeps its sid, its delay and its status key/value pairs, in
            // their original order.
            for (LinkCreateSceneFunctionBean functionBean : v.getDetailInfo().getFunctions()) {
                TemplateSceneBean.TemplateSceneFunctionBean k = new TemplateSceneBean.TemplateSceneFunctionBean();
                k.setSid(functionBean.getSid());
                k.setDelay(functionBean.getDelay());
                for (LinkCreateSceneFunctionStatusBean linkCreateSceneFunctionStatusBean : functionBean.getStatus()) {
                    TemplateSceneBean.TemplateSceneFunctionStateBean statusBean = new TemplateSceneBean.TemplateSceneFunctionStateBean();
                    statusBean.setKey(linkCreateSceneFunctionStatusBean.getKey());
                    statusBean.setValue(linkCreateSceneFunctionStatusBean.getValue());
                    k.addStatus(statusBean);
                }
                item.addFunction(k);
            }
            sceneBeans.add(item);
        }
        saveTemplate.setSceneList(sceneBeans);


        List<LinkLogicBean> logicList = HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList();
        List<Object> logicDetails = new ArrayList<>();
        for (LinkLogicBean v : logicList) {
            // Each logic is copied, and every copy gets the same fixed gateway id, on both the
            // outer bean and its detail, before serialising. The details, not the outer beans, are
            // what get uploaded.
            LinkLogicBean copy = HDLGsonUtils.fromJson(HDLGsonUtils.toJson(v), LinkLogicBean.class);
            copy.setGateWayId("0000000000000000000");
            copy.getDetailInfo().setGateWayId("0000000000000000000");
            logicDetails.add(copy.getDetailInfo());
        }


        // array is the JSON that the logic upload sends. It is built before and apart from the
        // typed conversion below, so if the conversion fails, the locally saved template has no
        // logic list but the upload still sends array.
        JsonElement array = HDLGsonUtils.toJsonArray(logicDetails);
        try {
            String s = HDLGsonUtils.toJson(logicDetails);
            // Round-trips the details through JSON to turn them into TemplateLogicBean objects for
            // the template copy that is saved locally.
            List<TemplateLogicBean> itemLogicListTemp = HDLGsonUtils.fromJson(s, new TypeToken<List<TemplateLogicBean>>() {
            }.getType());
            saveTemplate.setLogicList(itemLogicListTemp);
        } catch (Exception e) {
            LogUtils.e("保存模板进本地失败。。。。。。。。。。。。。。阿萨德发送到发送");
        }

        List<Object> temp = new ArrayList<>();
        // Security details are taken as they are, without the copy and gateway id change applied
        // to logic.
        for (LinkLogicBean k : HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList()) {
            temp.add(k.getDetailInfo());
        }
        // Same split as for logic: securityArray is what gets uploaded, and the typed list only
        // fills the saved template.
        JsonElement securityArray = HDLGsonUtils.toJsonArray(temp);
        try {
            String s = HDLGsonUtils.toJson(temp);
            List<TemplateSecurityBean> securityListTemp = HDLGsonUtils.fromJson(s, new TypeToken<List<TemplateSecurityBean>>() {
            }.getType());
            saveTemplate.setSecurityList(securityListTemp);
        } catch (Exception e) {
            LogUtils.e("保存模板进本地失败。。。。。。。。。。。。。。阿萨德发送到发送2222222222222222222222");
        }

        // Stays false until the final ZigBee file upload succeeds.
        saveTemplate.setInLocal(false);
        long current = System.currentTimeMillis();
        Date date = new Date(current);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = format.format(date);
        String timestamp1 = format1.format(date);
        // The name is the house name, two spaces, then the time of day; a house "Home A" at
        // 14:05:09 gives "Home A  14:05:09".
        String templateName = HDLHomeDataManager.getInstance().getCurrentHome().getHouseName() + "  " + timestamp;
        saveTemplate.setTemplateName(templateName);
        // Both formats read the same Date, so the time in the name always agrees with the time in
        // modifyTime.
        saveTemplate.setModifyTime(timestamp1);

        // The cloud template is created from the name plus the current home's community code and
        // house layout id; the uploads below only start once this call succeeds.
        HDLLinkPMTemplate.getInstance().CreateTemplate(templateName, HDLHomeDataManager.getInstance().getCurrentHome().getCommunityCode(),
                HDLHomeDataManager.getInstance().getCurrentHome().getHouseLayoutId(),
                "", new ICreateTemplateCallBack() {
                    @Override
                    public void onSuccess(String token) {
                        LogUtils.i("创建模板成功。");
                        // The returned token identifies the template in every later upload call.
                        // It is kept as the template extends id, which GetTemplateList uses to
                        // pair local and cloud copies.
                        saveTemplate.setTemplateExtendsId(token);
                        try {
                            // The template is written locally right after creation, still with
                            // inLocal false and before any section is uploaded; a write failure is
                            // only printed, and the chain goes on.
                            getInstance().saveTemplateToLocal(saveTemplate);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        HDLLinkPMTemplate.getInstance().UpdateTemplateGateway(token, gatewayBeans, new IDefaultCallBack() {
                            @Override
                            public void onSuccess() {
                                LogUtils.i("上传网关数据成功。");
                                HDLLinkPMTemplate.getInstance().UpdateTemplateDevices(token, deviceBeans, new IDefaultCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        LogUtils.i("设备信息上传成功");
                                        HDLLinkPMTemplate.getInstance().UpdateTemplateFunctions(token, functionBeanList, new IDefaultCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                LogUtils.i("功能信息上传成功");
                                                HDLLinkPMTemplate.getInstance().UpdateTemplateRoom(token, roomBeanList, new IDefaultCallBack() {
                                                    @Override
                                                    public void onSuccess() {
                                                        LogUtils.i("区域信息上传成功");
                                                        HDLLinkPMTemplate.getInstance().UpdataTemplateScenes(token, sceneBeans, new IDefaultCallBack() {
                                                            @Override
                                                            public void onSuccess() {
                                                                LogUtils.i("场景信息上传成功");
                                                                HDLLinkPMTemplate.getInstance().UpdataTemplateLogic(token, array, new IDefaultCallBack() {
                                                                    @Override
                                                                    public void onSuccess() {
                                                                        LogUtils.i("自动化信息上传成功");
                                                                        HDLLinkPMTemplate.getInstance().UpdataTemplateSecurity(token, securityArray, new IDefaultCallBack() {
                                                                            @Override
                                                                            public void onSuccess() {
                                                                                LogUtils.i("安防信息上传成功");
                                                                                // The ZigBee settings folder for the template's
                                                                                // local id is zipped, and the file that
                                                                                // getZbDataFile returns for that same id is what
                                                                                // gets uploaded.
                                                                                TemplateZBSettingFileUtils.ZipFolder(saveTemplate.getLocalId());
                                                                                HDLLinkPMTemplate.getInstance().TemplateZbFileUpload(token, TemplateZBSettingFileUtils.getZbDataFile(saveTemplate.getLocalId()), new IDefaultCallBack() {
                                                                                    @Override
                                                                                    public void onSuccess() {
                                                                                        // The caller learns of success before the template
                                                                                        // is marked inLocal, appended to the shared list and
                                                                                        // saved again; a failure of that second save is only
                                                                                        // printed.
                                                                                        if (callBack != null) {
                                                                                            callBack.onSuccess();
                                                                                        }
                                                                                        try {
                                                                                            saveTemplate.setInLocal(true);
                                                                                            // The bean appended to the list is the same object
                                                                                            // that is written to the file on the next line.
                                                                                            HDLTemplateManager.getInstance().getList().add(saveTemplate);
                                                                                            HDLTemplateManager.getInstance().saveTemplateToLocal(saveTemplate);
                                                                                        } catch (IOException e) {
                                                                                            e.printStackTrace();
                                                                                        }
                                                                                        ToastUtils.getInstance().showSuccess(R.string.template_save_success);
                                                                                    }

                                                                                    @Override
                                                                                    public void onFailure(HDLException exception) {
                                                                                        // The zip upload failure is reported to the caller. The local
                                                                                        // copy keeps inLocal false and is not added to the
                                                                                        // list.
                                                                                        LogUtils.e("zb数据文件上传失败");
                                                                                        if (callBack != null) {
                                                                                            callBack.onFailure(exception);
                                                                                        }
                                                                                    }
                                                                                });
                                                                            }

                                                                            @Override
                                                                            public void onFailure(HDLException exception) {
                                                                                LogUtils.e("安防信息上传失败");
                                                                                if (callBack != null) {
                                                                                    callBack.onFailure(exception);
                                                                                }
                                                                            }
                                                                        });
                                                                    }

                                                                    @Override
                                                                    public void onFailure(HDLException exception) {
                                                                        LogUtils.e("自动化信息上传失败");
                                                                        if (callBack != null) {
                                                                            callBack.onFailure(exception);
                                                                        }
                                                                    }
                                                                });
                                                            }

                                                            // Scene, room, function and device upload failures
                                                            // also show a failure toast; gateway, logic,
                                                            // security and zip failures only log the error and
                                                            // call back.
                                                            @Override
                                                            public void onFailure(HDLException exception) {
                                                                LogUtils.e("场景信息上传失败");
                                                                if (callBack != null) {
                                                                    callBack.onFailure(exception);
                                                                }
                                                                ToastUtils.getInstance().showFailed("模板设备信息上传失败\r\n" + exception.getMsg());
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onFailure(HDLException exception) {
                                                        LogUtils.e("区域信息上传失败");
                                                        if (callBack != null) {
                                                            callBack.onFailure(exception);
                                                        }
                                                        ToastUtils.getInstance().showFailed("模板房间信息上传失败\r\n" + exception.getMsg());
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFailure(HDLException exception) {
                                                LogUtils.e("功能信息上传失败");
                                                if (callBack != null) {
                                                    callBack.onFailure(exception);
                                                }
                                                ToastUtils.getInstance().showFailed("功能设备信息上传失败\r\n" + exception.getMsg());
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(HDLException exception) {
                                        LogUtils.e("设备信息上传失败");
                                        if (callBack != null) {
                                            callBack.onFailure(exception);
                                        }
                                        ToastUtils.getInstance().showFailed("模板设备信息上传失败\r\n" + exception.getMsg());
                                    }
                                });
                            }

                            @Override
                            public void onFailure(HDLException exception) {
                                // A gateway upload failure stops the chain, so no later section is
                                // uploaded.
                                LogUtils.e("上传网关数据失败。");
                                if (callBack != null) {
                                    callBack.onFailure(exception);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        // When creation fails, nothing is saved locally and no section is
                        // uploaded; the user sees a toast and the caller gets the exception.
                        ToastUtils.getInstance().showFailed(R.string.template_save_fail);
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * Replaces the current home's gateway list with the gateways from the template. The template's
     * device model is stored in the gateway's device model.
     */
    public void initTemplateData(TemplateBean bean) {

        // Only name, master, model and oid are taken from the template; the local encrypt flag and
        // home id are not set on these gateways.
        List<GatewayBean> gatewayBeans = new ArrayList<>();
        for (TemplateGatewayBean gatewayBean : bean.getGatewayList()) {
            GatewayBean gateway = new GatewayBean();
            gateway.setDevice_name(gatewayBean.getDeviceName());
            gateway.setMaster(gatewayBean.getMaster());
            gateway.setDevice_model(gatewayBean.getDeviceModel());
            gateway.setOid(gatewayBean.getOid());
            gatewayBeans.add(gateway);
        }
        // The current home's gateway list is replaced as soon as the loop ends, before rooms and
        // devices are read.
        HDLHomeDataManager.getInstance().getCurrentHome().setGatewayList(gatewayBeans);

        List<RoomBean> rooms = new ArrayList<>();
        for (TemplateRoomPackBean.TemplateRoomInfoBean k : bean.getSpatilaInfo()) {
            RoomBean room = new RoomBean();
            room.setName(k.getName());
            room.setUid(k.getUid());
            room.setParentId(k.getParentId());
            room.setRoomType(k.getRoomType());
            room.setRoomImage(k.getRoomImage());
            rooms.add(room);
        }

        List<TemplateDeviceBean> deviceBeans = new ArrayList<>();

        for (TemplateDeviceBean k : bean.getDeviceList()) {
            ZBDeviceBean zbDevBean = new ZBDeviceBean();
            zbDevBean.getData().setDeviceName(k.getTemplateDeviceOidName());
            HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindFunctionsMap();
            List<LinkSidStrBean> temp = HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindFunctionsMap().get(k.getTemplateRoomId());

        }
    }

    public void dataBackupUpload(String s, byte[] bytes, IDefaultCallBack iDefaultCallBack) {

    }
}
